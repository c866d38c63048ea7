/*
 * Orders Proposition objects by name with case-sensitive compareTo; arguments of any other type
 * fail the cast.
 */
package app.ui.listeners;

import com.quatato.android.infrastructure.server.entitys.Proposition;

import java.util.Comparator;

public final class PropositionNameComparator implements Comparator
{
    @Override
    public int compare(Object item1, Object item2) {
        final Proposition proposition1 = (Proposition)item1;
        final Proposition proposition2 = (Proposition)item2;
        return proposition1.getName().compareTo(proposition2.getName());
    }
}
