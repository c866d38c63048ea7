package lockscreen;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navigation.MeterNotRecognizedDialogArguments;
import app.prognosis3.ForecastCertainty;

import billing.CostEvaluation;

import j$.time.LocalDate;
import j$.util.Optional;

import java.util.ArrayList;

/**
 * Navigation entry points. Some start from an Activity, others from a Fragment, and many take a
 * requestCode the caller chooses for the call.
 */
public interface FragmentNavigator {
    
    public abstract void openAccountSelection(Activity activity, int mode, int count, int requestCode, ForecastCertainty certainty, CostEvaluation costEvaluation, String title, String message);
    
    public abstract void openBrowser(Activity activity, String url, String title, int requestCode);
    
    public abstract void openCamera(Activity activity, boolean enabled, int requestCode);
    
    public abstract void openConfirm(Fragment fragment, String title, String message, String positiveText, String negativeText, int requestCode);
    
    public abstract void openContactForm(Fragment fragment, String title, String subtitle, String message, String positiveText, String negativeText, int requestCode);
    
    /**
     * Optional here is j$.util.Optional, so callers must pass that type, not java.util.Optional.
     */
    public abstract void openDatePickerWithRange(Fragment fragment, String title, Optional<String> startValue, Optional<Integer> range, String positiveText, String negativeText, int requestCode);
    
    public abstract void openDetail(Fragment fragment, MeterNotRecognizedDialogArguments arguments, int requestCode);
    
    public abstract void openDetailWithFlag(Fragment fragment, ForecastCertainty certainty, boolean flag);
    
    public abstract void openDocument(Activity activity, MeterNotRecognizedDialogArguments arguments);
    
    public abstract void openExternalUrl(Activity activity, String url, String title, String message, String label);
    
    public abstract void openFileDialog(Fragment fragment, String title, String message, int requestCode);
    
    public abstract void openHelp(Fragment fragment);
    
    public abstract void openHome(FragmentActivity activity);
    
    public abstract void openInfo(Fragment fragment, String title, String message, String positiveText, String negativeText, int requestCode);
    
    public abstract void openLink(Activity activity, ForecastCertainty certainty, boolean flag);
    
    public abstract void openLogin(FragmentActivity activity);
    
    public abstract void openMain(FragmentActivity activity);
    
    /**
     * Raw ArrayLists leave element types unchecked at compile time, so callers and implementers
     * must agree on them.
     */
    public abstract void openMultiSelect(FragmentActivity activity, int requestCode, ArrayList items, ArrayList selectedItems, ArrayList labels);
    
    public abstract void openOnboarding(FragmentActivity activity);
    
    /**
     * The page comes before the fragment here, unlike in the other fragment methods.
     */
    public abstract void openPage(int page, Fragment fragment);
    
    public abstract void openPermissionDialog(Activity activity, boolean flag, int titleId, int requestCode, String message);
    
    public abstract void openProfile(Activity activity, int requestCode);
    
    public abstract void openSettingsForResult(Fragment fragment, int requestCode);
    
    public abstract void openSupportChat(Fragment fragment, String title, String subject, String message);
    
    public abstract void openTermsDialog(Fragment fragment, String title, String message);
    
    public abstract void openTransactionDetails(Fragment fragment, int type, String title, String subtitle, String message, String label, int requestCode);
    
    public abstract void openTransferConfirm(Fragment fragment, String title, String subtitle, String message, String label, String amount, String date, String positiveText, String negativeText, int requestCode);
    
    public abstract void openWebPage(Fragment fragment, String url, String title);
    
    public abstract void openWebView(Fragment fragment, String url);
    
    /**
     * The flag is a boxed Boolean and may be null, so implementations must handle null.
     */
    public abstract void navigate(Fragment fragment, Boolean flag);
    
    /**
     * LocalDate is the j$.time type, not java.time.
     */
    public abstract void showDatePicker(Fragment fragment, LocalDate date);
    
    public abstract void showHome();
    
    /**
     * The only method that returns a value; all the others only navigate.
     */
    public abstract boolean isFeatureEnabled(int feature);
}
