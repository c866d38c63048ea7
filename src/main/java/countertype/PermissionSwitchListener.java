package countertype;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import dialogs.ProgressDialogBuilder;
import disposal.DisposableContainer;
import observers.CallbackCompletionObserver;
import permissions.PermissionInteractor;
import rx.Completion;
import app.scheduling.SchedulerProvider;
import session.ActionRunnable;
import util.DisposableUtils;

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
    // Turning the switch on only asks the parent to request the permission.
    if (z) {
      SettingsParent parent = fragment.parent;
      parent.requestPermission();
    } else {
      ProgressIndicatorDialogImpl progressDialog = fragment.progressDialog;
      // Any earlier dialog is dismissed before its field is replaced below.
      if (progressDialog != null) {
        progressDialog.dismiss();
      }
      ProgressDialogBuilder dialogBuilder = new ProgressDialogBuilder(activity);
      dialogBuilder.message = "Einen Moment bitte ...";
      (fragment.progressDialog = dialogBuilder.build()).show();
      DisposableContainer disposables = fragment.disposables;
      PermissionInteractor permissionInteractor = fragment.permissionInteractor;
      Completion completion = permissionInteractor.disable();
      SchedulerProvider schedulerProvider = fragment.schedulerProvider;
      // The completion callbacks are delivered on the main thread.
      Completion observedCompletion = completion.observeOn(schedulerProvider.mainThread());
      ActionRunnable onComplete = new ActionRunnable(fragment, 4);
      // The error handler gets the button, so it can act on the switch after a failure.
      PermissionSwitchErrorHandler errorHandler = new PermissionSwitchErrorHandler(fragment, compoundButton);
      // Kind 1 is only a label; LambdaAdapter forwards to errorHandler regardless of it.
      LambdaAdapter onError = new LambdaAdapter(errorHandler, 1);
      CallbackCompletionObserver observer = new CallbackCompletionObserver(onError, onComplete);
      observedCompletion.subscribe(observer);
      // Tracking the subscription in the fragment's disposables lets it be cancelled later.
      DisposableUtils.addTo(disposables, observer);
    }
  }
}
