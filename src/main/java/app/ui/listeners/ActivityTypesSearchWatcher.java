/*
 * Filters the activity-type list as the search text changes. onTextChanged shows the clear button
 * only when there is text. It gives the fragment's adapter either the items whose name contains
 * the query or the full array, and it resets the adapter selection. It then re-selects the
 * activity type stored in the session, so the highlight stays on that item after filtering.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.adapters.ActivityTypeAdapter;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.trackoption.fragments.ActivityTypesListFragment;

import session.SessionHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ActivityTypesSearchWatcher implements TextWatcher
{
    public final ActivityTypesListFragment fragment;
    
    public ActivityTypesSearchWatcher(final ActivityTypesListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void afterTextChanged(final Editable editable) {
    }
    
    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        if (charSequence.length() == 0) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE.
            this.fragment.clearButton.setVisibility(8);
        }
        else {
            this.fragment.clearButton.setVisibility(0);
        }
        final ArrayList<ActivityTypeItem> list = new ArrayList<ActivityTypeItem>();
        if (charSequence != "" && this.fragment.activityTypes != null) {
            // Matching is a case-insensitive substring search: the query "run" keeps "Running" and
            // "Trail Run". An empty query keeps every item, because every string contains "".
            final String lowerCase = charSequence.toString().toLowerCase();
            for (final ActivityTypeItem activityTypeItem : this.fragment.activityTypes) {
                if (activityTypeItem.getName().toLowerCase().contains(lowerCase)) {
                    list.add(activityTypeItem);
                }
            }
            final ActivityTypeAdapter f = this.fragment.adapter;
            f.items = list;
            // -1 clears the selected position, because positions from the old list no longer point
            // at the same items.
            f.selectedPosition = -1;
            f.notifyDataSetChanged();
        }
        else {
            final ActivityTypeAdapter f2 = this.fragment.adapter;
            List<ActivityTypeItem> items;
            if (this.fragment.activityTypes != null) {
                items = Arrays.asList(this.fragment.activityTypes);
            }
            else {
                // With no activity types loaded, the adapter gets an empty list rather than null.
                items = Collections.emptyList();
            }
            f2.items = items;
            f2.selectedPosition = -1;
            f2.notifyDataSetChanged();
        }
        final ActivityTypeItem activityTypeItem2 = (ActivityTypeItem) SessionHolder.getSession().selectedActivityType;
        if (activityTypeItem2 != null) {
            this.fragment.adapter.setSelectedId(activityTypeItem2.getId());
        }
    }
}
