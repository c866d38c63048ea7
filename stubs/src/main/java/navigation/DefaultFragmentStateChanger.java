/*
 * Stand-in for simple-stack-extensions' com.zhuinden.simplestackextensions.fragments
 * .DefaultFragmentStateChanger (the library is not served; shrunk in the tree as sf.b_2): shows
 * the fragment of the top key in a container, detaches the fragments of the keys below it and
 * removes those of the keys that left the history.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class DefaultFragmentStateChanger {
    protected final FragmentManager fragmentManager;
    private final int containerId;

    public DefaultFragmentStateChanger(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Lets subclasses set animations of a forward step. */
    protected void onForwardNavigation(FragmentTransaction transaction, StateChange stateChange) {
    }

    /** Lets subclasses set animations of a backward step. */
    protected void onBackwardNavigation(FragmentTransaction transaction, StateChange stateChange) {
    }

    /** Lets subclasses set animations of a replacing step. */
    protected void onReplaceNavigation(FragmentTransaction transaction, StateChange stateChange) {
    }

    public void handleStateChange(StateChange stateChange) {
        fragmentManager.executePendingTransactions();
        FragmentTransaction transaction = fragmentManager.beginTransaction().disallowAddToBackStack();
        if (stateChange.getDirection() == StateChange.FORWARD) {
            onForwardNavigation(transaction, stateChange);
        } else if (stateChange.getDirection() == StateChange.BACKWARD) {
            onBackwardNavigation(transaction, stateChange);
        } else {
            onReplaceNavigation(transaction, stateChange);
        }

        List<DefaultFragmentKey> previousKeys = stateChange.getPreviousKeys();
        List<DefaultFragmentKey> newKeys = stateChange.getNewKeys();
        for (DefaultFragmentKey oldKey : previousKeys) {
            Fragment fragment = fragmentManager.findFragmentByTag(oldKey.getFragmentTag());
            if (fragment != null) {
                if (!newKeys.contains(oldKey)) {
                    transaction.remove(fragment);
                } else if (!fragment.isDetached() && !oldKey.equals(stateChange.topNewKey())) {
                    // The fragment of a key that stays on top stays shown.
                    transaction.detach(fragment);
                }
            }
        }
        DefaultFragmentKey topKey = stateChange.topNewKey();
        for (DefaultFragmentKey newKey : newKeys) {
            Fragment fragment = fragmentManager.findFragmentByTag(newKey.getFragmentTag());
            if (newKey.equals(topKey)) {
                if (fragment == null) {
                    transaction.add(containerId, newKey.buildFragment(), newKey.getFragmentTag());
                } else if (fragment.isRemoving()) {
                    transaction.replace(containerId, newKey.buildFragment(), newKey.getFragmentTag());
                } else if (fragment.isDetached()) {
                    transaction.attach(fragment);
                }
            } else if (fragment != null && !fragment.isDetached()) {
                transaction.detach(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
