/*
 * Stand-in for simple-stack-extensions' com.zhuinden.simplestackextensions.fragments
 * .DefaultFragmentKey (the library is not served; shrunk in the tree as sf.a_2): a navigation key
 * that makes the fragment showing it and puts itself into the fragment's arguments.
 */
package navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public abstract class DefaultFragmentKey implements Parcelable {
    public static final String ARGUMENTS_KEY = "___SIMPLE_STACK_FRAGMENT_ARGUMENTS_KEY_TAG___";

    /**
     * The fragment of {@link #instantiateFragment()}, with this key in its arguments under
     * {@link #ARGUMENTS_KEY}.
     */
    public final Fragment buildFragment() {
        Fragment fragment = instantiateFragment();
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putParcelable(ARGUMENTS_KEY, this);
        fragment.setArguments(arguments);
        return fragment;
    }

    public abstract Fragment instantiateFragment();

    /** The tag of this key's fragment in the fragment manager. */
    public String getFragmentTag() {
        return toString();
    }
}
