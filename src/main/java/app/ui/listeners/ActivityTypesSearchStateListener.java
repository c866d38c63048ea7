/*
 * Reacts to the search field's state callback: a false state empties the text and drops focus, and
 * a true state does nothing.
 */
package app.ui.listeners;

import com.quatato.trackoption.fragments.ActivityTypesListFragment;
import com.quatato.utils.SearchEditText;

public final class ActivityTypesSearchStateListener implements SearchEditText.OnStateChangedListener
{
    public final ActivityTypesListFragment fragment;
    
    public ActivityTypesSearchStateListener(final ActivityTypesListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onStateChanged(final boolean b) {
        if (!b) {
            this.fragment.searchField.setText("");
            this.fragment.searchField.clearFocus();
        }
    }
}
