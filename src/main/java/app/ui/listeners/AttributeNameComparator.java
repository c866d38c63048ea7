/*
 * Orders AttributeData objects by name ignoring case, so "alpha" sorts before "Beta"; arguments of
 * any other type fail the cast.
 */
package app.ui.listeners;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

import java.util.Comparator;

public final class AttributeNameComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2) {
        final AttributeData attributeData1 = (AttributeData)o1;
        final AttributeData attributeData2 = (AttributeData)o2;
        return attributeData1.getName().compareToIgnoreCase(attributeData2.getName());
    }
}
