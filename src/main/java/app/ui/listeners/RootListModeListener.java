/*
 * Switches the root proposition list between manual and default mode when the radio selection
 * changes.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.quatato.trackoption.fragments.PropositionsRootListFragment;

import de.zalnolor.zuhauseplus.R;

public final class RootListModeListener implements RadioGroup.OnCheckedChangeListener
{
    public final PropositionsRootListFragment fragment;
    
    public RootListModeListener(final PropositionsRootListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        // Only the R.id.manually button selects manual mode; any other id, including -1 for a
        // cleared group, selects default mode.
        if (n == R.id.manually) {
            this.fragment.showManualMode(true);
        }
        else {
            this.fragment.showDefaultMode(true);
        }
    }
}
