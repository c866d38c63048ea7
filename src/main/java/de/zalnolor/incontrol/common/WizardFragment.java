package de.zalnolor.incontrol.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.zalnolor.zuhauseplus.R;

/**
 * Deprecated fragment that shows its steps as child fragments.
 */
@Deprecated
public abstract class WizardFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wizard, container, false);

        // Lets the wizard contribute to the options menu.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Shows another fragment in the wizard container for sub-pages.
     *
     * @param fragment       fragment
     * @param animated       should be animated
     * @param addToBackStack whether the step is added to the back stack
     */
    public final void showFragment(Fragment fragment, boolean animated, boolean addToBackStack) {
        // Steps live in this fragment's child manager, so their back stack is separate from the
        // activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();

        if (animated) {
            fragmentTransition.setCustomAnimations(R.anim.slide_in, R.anim.zoom_exit, R.anim.zoom_pop_enter, R.anim.slide_out_pop);
        }

        if (addToBackStack) {
            // Without a back-stack entry the step just replaces the previous one, and back does
            // not return to it.
            fragmentTransition.addToBackStack(null);
        }

        fragmentTransition.replace(R.id.wizard_container, fragment, null);
        fragmentTransition.commit();
    }
}
