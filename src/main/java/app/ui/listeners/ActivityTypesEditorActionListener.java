/*
 * Hides the soft keyboard when the user presses the search action in the fragment's text field.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.quatato.trackoption.fragments.ActivityTypesListFragment;

public final class ActivityTypesEditorActionListener implements TextView.OnEditorActionListener
{
    public final ActivityTypesListFragment fragment;
    
    public ActivityTypesEditorActionListener(final ActivityTypesListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes it, and any other
        // action returns false so the default handling runs.
        if (n == 3) {
            ((InputMethodManager)this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.getView().getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
