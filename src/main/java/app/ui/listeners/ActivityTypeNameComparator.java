/*
 * Orders ActivityTypeItem objects by name with case-sensitive String.compareTo, so capitalised
 * names sort before lowercase ones; arguments of any other type fail the cast.
 */
package app.ui.listeners;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;

import java.util.Comparator;

public final class ActivityTypeNameComparator implements Comparator
{
    @Override
    public int compare(Object item1, Object item2) {
        final ActivityTypeItem activityTypeItem1 = (ActivityTypeItem)item1;
        final ActivityTypeItem activityTypeItem2 = (ActivityTypeItem)item2;
        return activityTypeItem1.getName().compareTo(activityTypeItem2.getName());
    }
}
