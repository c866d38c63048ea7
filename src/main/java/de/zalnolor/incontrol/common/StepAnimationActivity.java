/*
 * Runs a sequence of step fragments in one container, with slide and zoom transitions and a
 * toolbar whose navigation icon follows the back stack. showFragment replaces the container
 * content and pushes a back-stack entry, and popFragment, the toolbar's home item and the back key
 * pop it again. Each back-stack change re-runs isAtRootScreen to refresh the icon. Four flags
 * survive recreation through the saved-state bundle: which fragment kind is in use, the close
 * button, and finish on back. DialogHelper groups the dialogs a step opens with the check for the
 * override result code.
 */
package de.zalnolor.incontrol.common;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.StateMessageBaseBinding;

import de.zalnolor.zuhauseplus.R;

import java.util.Optional;

import java.util.ArrayList;

import app.navigation.MeterNotRecognizedDialogArguments;
import app.toolbar.CloseToolbarController;

/**
 * An activity with transitions between fragments.
 */
@Deprecated
public abstract class StepAnimationActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, androidx.fragment.app.FragmentManager.OnBackStackChangedListener {

    /**
     * Keys under which onSaveInstanceState stores the four flags and onCreate reads them back.
     */
    private static final String EXTRA_CONTAINS_SUPPORT_FRAGMENTS = "containsSupportFragments";
    private static final String EXTRA_CONTAINS_NATIVE_FRAGMENTS = "containsNativeFragments";
    private static final String EXTRA_CLOSE_BUTTON_VISIBLE = "closeButtonVisible";
    private static final String EXTRA_FINISH_ON_BACK_PRESSED = "finishOnBackPress";
    /** The result code SanityCheckInfoActivity answers when the reading is kept as entered. */
    public static final int RESULT_OVERRIDE = 99;
    public static final int DEFAULT_VALUE = 0;

    public CloseToolbarController toolbarController;
    public StateMessageView stateMessageView;

    /**
     * showFragment sets the support flag once a support fragment is committed, and isAtRootScreen
     * and popFragment use these flags to choose the fragment manager.
     */
    public boolean containsSupportFragments = false;
    public boolean containsNativeFragments = false;

    /**
     * closeButtonVisible is passed to updateNavigationIcon together with the root state. When
     * finishOnBackPress is false, a back press on the root screen is consumed without closing the
     * activity.
     */
    public boolean closeButtonVisible = true;
    public boolean finishOnBackPress = true;

    @Override
    public final void onPause() {
        super.onPause();
    }

    public final boolean isAtRootScreen() {
        // Support fragments take precedence when both flags are set. Root means one back-stack
        // entry, because showFragment adds even the first step to the back stack: after two
        // showFragment calls the count is 2 and this returns false. With no fragments shown yet it
        // returns true.
        if (containsSupportFragments || containsNativeFragments) {
            if (containsSupportFragments) {
                return getSupportFragmentManager().getBackStackEntryCount() == 1;
            } else {
                return getFragmentManager().getBackStackEntryCount() == 1;
            }
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These defaults match the field initializers, so a bundle without these keys leaves the
        // flags as they are on a fresh start.
        if (savedInstanceState != null) {
            containsSupportFragments = savedInstanceState.getBoolean(EXTRA_CONTAINS_SUPPORT_FRAGMENTS, false);
            containsNativeFragments = savedInstanceState.getBoolean(EXTRA_CONTAINS_NATIVE_FRAGMENTS, false);
            closeButtonVisible = savedInstanceState.getBoolean(EXTRA_CLOSE_BUTTON_VISIBLE, true);
            finishOnBackPress = savedInstanceState.getBoolean(EXTRA_FINISH_ON_BACK_PRESSED, true);
        }

        StateMessageBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_steps);

        LinearLayout container = binding.containerLayout;

        Toolbar toolbar = binding.contentBinding.toolbar;

        stateMessageView = binding.stateMessageView;

        // The icon state is computed from the restored flags, so a recreated activity that is
        // deeper in the flow gets the back icon at once.
        toolbarController = new CloseToolbarController(this, toolbar);
        toolbarController.showBackToolbar(toolbarController.toolbar, "");
        toolbarController.updateNavigationIcon(isAtRootScreen(), closeButtonVisible);

        final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // The same onBackStackChanged method serves both the support and the platform listener
        // interface, so changes in either manager refresh the toolbar.
        fragmentManager.addOnBackStackChangedListener(this);

        getFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home pops one step while there is more than the first entry, and on the root screen
            // it closes the activity.
            if (!isAtRootScreen()) {
                popFragment();
                return true;
            }

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Unlike the home item, back on the root screen finishes only when finishOnBackPress is
        // set, and the superclass handling is never called here.
        if (!isAtRootScreen()) {
            popFragment();
        } else {
            if (finishOnBackPress) {
                finish();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(EXTRA_CONTAINS_SUPPORT_FRAGMENTS, containsSupportFragments);
        outState.putBoolean(EXTRA_CONTAINS_NATIVE_FRAGMENTS, containsNativeFragments);
        outState.putBoolean(EXTRA_CLOSE_BUTTON_VISIBLE, closeButtonVisible);
        outState.putBoolean(EXTRA_FINISH_ON_BACK_PRESSED, finishOnBackPress);
    }

    public final void showFragment(final Fragment fragment) {
        // Once containsNativeFragments is set, support fragments are refused.
        if (containsNativeFragments) {
            throw new IllegalArgumentException("Can't mix both support and native Fragments in this Activity");
        }
        // The keyboard and any visible message belong to the step being left, so both are
        // dismissed before the transaction. The message hide is posted, so it runs after the
        // current work on the main thread.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        if (stateMessageView.getVisibility() == View.VISIBLE) {
            stateMessageView.post(stateMessageView.hideRunnable);
        }
        final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        // For the first step (count 0) the enter and pop-exit animations are 0, meaning none, so
        // the first screen appears without sliding. Later steps slide in, and slide out when
        // popped.
        fragmentTransition.setCustomAnimations(backStackEntryCount == 0 ? 0 : R.anim.slide_in,
                R.anim.zoom_exit,
                R.anim.zoom_pop_enter,
                backStackEntryCount == 0 ? 0 : R.anim.slide_out_pop);
        // The tag is the entry count before this step, so the third step gets tag "2". The
        // back-stack name is the fragment class's toString.
        fragmentTransition.replace(R.id.container, fragment, String.valueOf(backStackEntryCount));
        fragmentTransition.addToBackStack(fragment.getClass().toString());

        fragmentTransition.commit();
        containsSupportFragments = true;
    }

    public final void popFragment() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        if (stateMessageView.getVisibility() == View.VISIBLE) {
            stateMessageView.post(stateMessageView.hideRunnable);
        }
        // Each branch pops only the top entry: popBackStack(null, 0) on the platform manager
        // removes the topmost state, just as popBackStack() does on the support manager.
        if (containsSupportFragments) {
            final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack();
        }

        if (containsNativeFragments) {
            getFragmentManager().popBackStack(null, 0);
        }
    }

    @Override
    public final void onBackStackChanged() {
        // The toolbar controller is null until onCreate assigns it, and in that case the refresh
        // is skipped.
        Optional.ofNullable(toolbarController).ifPresent(tc -> tc.updateNavigationIcon(isAtRootScreen(), closeButtonVisible));
    }

    public final DialogHelper getDialogHelper() {
        // Each call returns a new helper; it holds no state of its own and reaches the outer
        // activity for dialog actions.
        return new DialogHelper();
    }

    /**
     * The dialogs a step of this activity opens, through the activity's dialog navigator, and the
     * answer codes of those dialogs.
     */
    public final class DialogHelper {
        /**
         * True only for RESULT_OVERRIDE, 99.
         */
        public boolean isOverrideResult(int resultCode) {
            return resultCode == RESULT_OVERRIDE;
        }

        /** The override is taken as given: the info screen has closed, nothing more stays open. */
        public void onOverrideAccepted() {
        }

        /** Dialog type 15: the scanned meter was not recognized. */
        public void showMeterNotRecognizedDialog(android.app.Activity activity, MeterNotRecognizedDialogArguments arguments) {
            // Both show methods delegate to getAppDialogActions with the activity passed in, which
            // need not be this one.
            getAppDialogActions().openDocument(activity, arguments);
        }

        /** Dialog type 2: the entered values lie outside the expected range. */
        public void showReadingRange(android.app.Activity activity, boolean doubleMeter, int highTariffValue, int lowTariffValue, String message) {
            getAppDialogActions().openPermissionDialog(activity, doubleMeter, highTariffValue, lowTariffValue, message);
        }
    }
}
