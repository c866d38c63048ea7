/*
 * Empties the fragment's search field when clicked; any TextWatcher on that field, such as
 * ActivityTypesSearchWatcher, then sees the empty text and refreshes the list.
 */
package app.ui.listeners;

import android.view.View;

import com.quatato.trackoption.fragments.ActivityTypesListFragment;

public final class ActivityTypesClearClickListener implements View.OnClickListener
{
    public final ActivityTypesListFragment fragment;
    
    public ActivityTypesClearClickListener(final ActivityTypesListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        this.fragment.searchField.setText("");
    }
}
