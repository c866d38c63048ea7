/*
 * Empties the proposition search field when clicked; any TextWatcher on that field, such as
 * PropositionSearchWatcher, then rebuilds the list for the empty text.
 */
package app.ui.listeners;

import android.view.View;

import com.quatato.trackoption.fragments.PropositionListFragment;

public final class PropositionClearClickListener implements View.OnClickListener
{
    public final PropositionListFragment fragment;
    
    public PropositionClearClickListener(final PropositionListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        this.fragment.searchField.setText("");
    }
}
