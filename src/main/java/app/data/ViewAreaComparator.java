/*
 * Orders ViewNodes by the width times height of their view, largest first.
 */
package app.data;

import java.util.Comparator;

public final class ViewAreaComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ViewNode n1 = (ViewNode) o1;
        ViewNode n2 = (ViewNode) o2;
        return (n2.view.getWidth() * n2.view.getHeight()) - (n1.view.getWidth() * n1.view.getHeight());
    }
}
