/*
 * Handles a settings permission switch. Switching on only asks the parent view to request the
 * permission. Switching off replaces any open progress dialog with a new one and subscribes to the
 * profiling repository's customer profiling Completable, observed on the main thread. Completion
 * sends a tracker ping and dismisses the dialog, while an error goes to a
 * SettingsToggleErrorHandler built with the fragment and the toggled button. The observer is then
 * passed with the fragment's CompositeDisposable to QuatatoUtils.applyTo.
 */
package countertype;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import app.consumption4.DialogFactory;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import app.profiling.ProfilingRepository;
import io.reactivex.rxjava3.core.Completable;
import app.scheduling.SchedulerProvider;
import io.reactivex.rxjava3.functions.Action;
import app.util.QuatatoUtils;

import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl;

public final class PermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final FragmentActivity activity;
  public final SettingsFragment fragment;

  public PermissionSwitchListener(SettingsFragment settingsFragment, FragmentActivity fragmentActivity) {
    this.fragment = settingsFragment;
    this.activity = fragmentActivity;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    SettingsFragment fragment = this.fragment;
    FragmentActivity activity = this.activity;
    if (z) {
      SettingsView parent = fragment.getParent();
      parent.requestPermission();
    } else {
      // Dismisses a dialog left open by an earlier toggle before the field is overwritten;
      // otherwise that dialog would stay on screen with nothing left to close it.
      ProgressIndicatorDialogImpl progressDialog = fragment.progressDialog;
      if (progressDialog != null) {
        progressDialog.dismiss();
      }
      DialogFactory dialogBuilder = new DialogFactory(activity);
      dialogBuilder.setHeader("Einen Moment bitte ...");
      (fragment.progressDialog = dialogBuilder.buildProgressDialog()).show();
      CompositeDisposable disposables = fragment.disposables;
      ProfilingRepository permissionInteractor = fragment.permissionInteractor;
      Completable completion = permissionInteractor.observeCustomerProfilingStatus();
      SchedulerProvider schedulerProvider = fragment.schedulerProvider;
      // Callbacks are moved to the main thread because they touch the dialog.
      Completable observedCompletion = completion.observeOn(schedulerProvider.mainThread());
      // Once the permission is revoked, a ping is sent and the progress dialog is dismissed.
      Action onComplete = () -> {
        fragment.tracker.sendPing();
        // Reads the field when completion fires, so it closes whichever dialog is current at that
        // moment.
        if (fragment.progressDialog != null) {
          fragment.progressDialog.dismiss();
        }
      };
      SettingsToggleErrorHandler errorHandler = new SettingsToggleErrorHandler(fragment, compoundButton);
      // Kind 1 only tags the call site; the adapter's accept forwards the error to the handler.
      LambdaAdapter onError = new LambdaAdapter(errorHandler, 1);
      CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
      // Subscribing starts the work; the same observer is the Disposable passed on together with
      // the fragment's disposables.
      observedCompletion.subscribe(observer);
      QuatatoUtils.applyTo(disposables, observer);
    }
  }
}
