/*
 * Hides the soft keyboard when the search action is pressed in the proposition search field, and
 * skips the hide when the fragment has no activity or no view.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.quatato.trackoption.fragments.PropositionListFragment;

public final class PropositionEditorActionListener implements TextView.OnEditorActionListener
{
    public final PropositionListFragment fragment;
    
    public PropositionEditorActionListener(final PropositionListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. It is consumed with true even when the
        // keyboard could not be hidden, and any other action returns false.
        if (n == 3) {
            InputMethodManager s = null;
            final Activity activity = this.fragment.getActivity();
            if (activity != null) {
                s = (InputMethodManager)activity.getSystemService("input_method");
            }
            if (s != null && this.fragment.getView() != null) {
                s.hideSoftInputFromWindow(this.fragment.getView().getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }
}
