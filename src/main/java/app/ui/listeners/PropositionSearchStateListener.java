/*
 * Reacts to the search field's state callback: a false state empties the text and removes focus,
 * and a true state changes nothing.
 */
package app.ui.listeners;

import com.quatato.trackoption.fragments.PropositionListFragment;
import com.quatato.utils.SearchEditText;

public final class PropositionSearchStateListener implements SearchEditText.OnStateChangedListener
{
    public final PropositionListFragment fragment;
    
    public PropositionSearchStateListener(final PropositionListFragment fragment) {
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
