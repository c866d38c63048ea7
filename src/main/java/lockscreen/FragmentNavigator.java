/*
 * Navigation contract for opening dialogs, pickers, browsers and other screens from an Activity, a
 * FragmentActivity or a Fragment. Many methods take an int requestCode as their last argument.
 * Implementations supply every abstract method. The two default methods unpack an
 * onboardingflow.DialogContent into showInfo and openConfirm, so overriding either of those also
 * changes the onboarding dialogs.
 */
package lockscreen;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navigation.MeterNotRecognizedDialogArguments;
import app.prognosis3.ForecastCertainty;

import billing.CostEvaluation;

import java.time.LocalDate;
import java.util.Optional;

import java.util.ArrayList;

public interface FragmentNavigator {
    
    /**
     * mode, count and requestCode are all int, so swapping them still compiles. Keep their
     * positional order when calling.
     */
    public abstract void openAccountSelection(Activity activity, int mode, int count, int requestCode, ForecastCertainty certainty, CostEvaluation costEvaluation, String title, String message);
    
    public abstract void openBrowser(Activity activity, String url, String title, int requestCode);
    
    public abstract void openCamera(Activity activity, boolean enabled, int requestCode);
    
    /**
     * Takes title, message, positiveText, negativeText in that order. showConfirm passes
     * primaryButtonLabel as positiveText and secondaryButtonLabel as negativeText.
     */
    public abstract void openConfirm(Fragment fragment, String title, String message, String positiveText, String negativeText, int requestCode);
    
    /**
     * Five Strings in a row, so a swapped argument still compiles. Keep the title, subtitle,
     * message, positive, negative order.
     */
    public abstract void openContactForm(Fragment fragment, String title, String subtitle, String message, String positiveText, String negativeText, int requestCode);
    
    /**
     * Optional here is java.util.Optional.
     */
    public abstract void openDatePickerWithRange(Fragment fragment, String title, Optional<String> startValue, Optional<Integer> range, String positiveText, String negativeText, int requestCode);
    
    public abstract void showDetail(Fragment fragment, MeterNotRecognizedDialogArguments arguments, int requestCode);
    
    public abstract void openDetailWithFlag(Fragment fragment, ForecastCertainty certainty, boolean flag);
    
    public abstract void openDocument(Activity activity, MeterNotRecognizedDialogArguments arguments);
    
    public abstract void openExternalUrl(Activity activity, String url, String title, String message, String label);
    
    public abstract void openFileDialog(Fragment fragment, String title, String message, int requestCode);
    
    public abstract void openHelp(Fragment fragment);
    
    public abstract void showHome(FragmentActivity activity);
    
    /**
     * Same String order as openConfirm. showDialog fills it from a DialogContent.
     */
    public abstract void showInfo(Fragment fragment, String title, String message, String positiveText, String negativeText, int requestCode);
    
    public abstract void openLink(Activity activity, ForecastCertainty certainty, boolean flag);
    
    public abstract void openLogin(FragmentActivity activity);
    
    public abstract void openMain(FragmentActivity activity);
    
    public abstract void openMultiSelect(FragmentActivity activity, int requestCode, ArrayList<Integer> items, ArrayList<Integer> selectedItems, ArrayList<String> labels);
    
    public abstract void openOnboarding(FragmentActivity activity);
    
    /**
     * page comes before the Fragment, unlike the other Fragment-taking methods here.
     */
    public abstract void openPage(int page, Fragment fragment);
    
    /**
     * titleId and requestCode are both int and easy to swap.
     */
    public abstract void openPermissionDialog(Activity activity, boolean flag, int titleId, int requestCode, String message);
    
    public abstract void openProfile(Activity activity, int requestCode);
    
    public abstract void openSettingsForResult(Fragment fragment, int requestCode);
    
    public abstract void openSupportChat(Fragment fragment, String title, String subject, String message);
    
    public abstract void openTermsDialog(Fragment fragment, String title, String message);
    
    /**
     * The int type comes before four Strings and the requestCode.
     */
    public abstract void openTransactionDetails(Fragment fragment, int type, String title, String subtitle, String message, String label, int requestCode);
    
    /**
     * Eight Strings sit between the Fragment and requestCode, all passed by position.
     */
    public abstract void openTransferConfirm(Fragment fragment, String title, String subtitle, String message, String label, String amount, String date, String positiveText, String negativeText, int requestCode);
    
    public abstract void openWebPage(Fragment fragment, String url, String title);
    
    public abstract void openWebView(Fragment fragment, String url);
    
    public abstract void openSettingsSwitch(Fragment fragment, boolean flag);
    
    /**
     * LocalDate is java.time.LocalDate.
     */
    public abstract void showDatePicker(Fragment fragment, LocalDate date);
    
    /**
     * The only method with no parameters.
     */
    public abstract void finishFlow();
    
    /**
     * The only method that returns a value; every other method here is void.
     */
    public abstract boolean isFeatureEnabled(int feature);

    /** The onboarding's info dialog (OnboardingFragment): showInfo with the content's texts. */
    default void showDialog(Fragment fragment, onboardingflow.DialogContent content) {
        // Dispatches through showInfo, so an implementation's showInfo override also governs this
        // dialog. content must be non-null or its field reads throw.
        showInfo(fragment, content.title, content.message, content.primaryButtonLabel, content.secondaryButtonLabel, content.requestCode);
    }

    /** The onboarding's confirmation (OnboardingFragment): openConfirm with the content's texts. */
    default void showConfirm(Fragment fragment, onboardingflow.DialogContent content) {
        // Dispatches through openConfirm. A null content throws when its fields are read.
        openConfirm(fragment, content.title, content.message, content.primaryButtonLabel, content.secondaryButtonLabel, content.requestCode);
    }
}
