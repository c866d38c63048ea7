/*
 * Routes clicks for many unrelated screens through one View.OnClickListener. Each instance pairs a
 * target object with a kind number, and onClick switches on kind to cast the target and forward
 * the tap to it. Most branches check the target is non-null, then call into that screen's
 * presenter, fragment, dialog or view. The kind and the target type must match when the listener
 * is built; a mismatch only shows up at click time as a ClassCastException. Kind 3 has no case, so
 * it falls to the default branch like any other unlisted value.
 */
package animation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.h_2;

import adapters.BindingAdapters;
import app.fennetro.FenneTroPresenter;
import app.databinding.AbstractSettingsSwitchBinding;
import app.installment.AdjustInstallmentViewModel;
import app.permission.PermissionApprovalPresenter;
import app.tracking2.TrackingEvent;
import consentsettings.TrackingConsentSettingsPresenter;
import counterchooser.CounterTypeChooserPresenter;
import countertype.SettingsView;
import dialog.handlers.DialogController;
import kotlinreflect.NullChecks;
import reflection.PropertyReference;
import trackingsettings.TrackingSettingsArguments;
import trackingsettings.TrackingSettingsParent;
import viewbinding.ViewUtils;

import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity;
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro;
import de.zalnolor.incontrol.application.login.DataLoadingActivity;
import de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity;
import de.zalnolor.incontrol.application.reminder.ReminderCheckNotificationsFragment;
import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment;
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingsFragment;
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings.TrackingConsentSettingsDialogFragment;
import de.zalnolor.incontrol.common.MeterEditView;
import de.zalnolor.incontrol.common.dialog.DialogDefaultView;
import de.zalnolor.incontrol.common.dialog.DialogGasInfoIOverlay;
import de.zalnolor.incontrol.common.dialog.DialogMeterReadingsOutdated;
import de.zalnolor.incontrol.common.dialog.DialogServiceInfo;
import de.zalnolor.incontrol.common.dialog.ForecastCertaintyDialog;
import de.zalnolor.incontrol.common.dialog.MekErrorDialog;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;

import j$.util.function.Consumer;

public final class ClickDispatcher
  implements View.OnClickListener
{
  /**
   * Selects the switch branch in onClick and stays fixed for the life of the listener.
   */
  public final int kind;
  /**
   * Object the chosen branch casts and acts on; its required type depends on kind.
   */
  public final Object target;
  
  /**
   * Target comes first and kind second, the same order the other dispatchers in this package use.
   */
  public ClickDispatcher(Object paramObject, int paramInt)
  {
    kind = paramInt;
    target = paramObject;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    switch (kind)
    {
    case 0: 
      {
        c_2 textField = (c_2)target;
        EditText editText = textField.e;
        // With no EditText the tap does nothing at all; with one, q() runs even when there was no
        // text to clear.
        if (editText != null)
        {
          Editable text = editText.getText();
          if (text != null) {
            text.clear();
          }
          textField.q();
        }
        return;
      }
    case 1: 
      {
        h_2 passwordToggle = (h_2)target;
        TextView editText = passwordToggle.f;
        if (editText != null)
        {
          // Read before the transformation is swapped so the cursor can be put back afterwards;
          // getSelectionEnd returns -1 when there is no selection, which the check below skips.
          int selectionEnd = editText.getSelectionEnd();
          TextView current = passwordToggle.f;
          // Toggle between masked and plain text, keeping the cursor position
          if ((current != null) && (current.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            passwordToggle.f.setTransformationMethod(null);
          } else {
            passwordToggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }
          if (selectionEnd >= 0) {
            passwordToggle.f.setSelection(selectionEnd);
          }
          // q() runs after every toggle, whichever way it went.
          passwordToggle.q();
        }
        return;
      }
    case 2: 
      {
        AdjustInstallmentActivity activity = (AdjustInstallmentActivity)target;
        int companion = AdjustInstallmentActivity.Companion;
        NullChecks.checkParameterNotNull(activity, "this$0");
        AdjustInstallmentViewModel presenter = activity.getPresenter();
        presenter.actions.showContent();
        presenter.view.showLoadError();
        return;
      }
    case 4: 
      {
        FenneTro fenneTro = (FenneTro)target;
        int companion = FenneTro.Companion;
        NullChecks.checkParameterNotNull(fenneTro, "this$0");
        FenneTroPresenter presenter = fenneTro.presenter;
        // Before a presenter exists the tap is ignored; otherwise the CTA tap is tracked before
        // the installment check opens.
        if (presenter != null)
        {
          presenter.callbacks.trackEvent(TrackingEvent.COST_CONSUMPTION_INSTALLMENT_CHECK_CTA_TAP);
          presenter.callbacks.openInstallmentCheck();
        }
        return;
      }
    case 5: 
      {
        RadioGroup group = (RadioGroup)target;
        NullChecks.checkParameterNotNull(group, "$group");
        // Checks the radio button whose id matches the clicked view, so the listener must sit on a
        // view carrying a button id from this group; a view id of -1 (View.NO_ID) makes
        // RadioGroup.check clear the selection.
        group.check(paramView.getId());
        return;
      }
    case 6: 
      {
        PermissionObtainApprovalActivity activity = (PermissionObtainApprovalActivity)target;
        int companion = PermissionObtainApprovalActivity.Companion;
        NullChecks.checkParameterNotNull(activity, "this$0");
        // The accept tap is tracked before the presenter check, so it is recorded even when the
        // branch then throws for a missing presenter.
        activity.getTracker().track(TrackingEvent.PROFILING_PERMISSION_ACCEPT_TAP, null);
        PermissionApprovalPresenter presenter = activity.presenter;
        // If presenter is still null the branch ends in a throw instead of calling onAccept.
        if (presenter == null)
        {
          NullChecks.throwUninitialized("presenter");
          throw null;
        }
        presenter.onAccept();
        return;
      }
    case 7: 
      {
        ViewUtils binding = (ViewUtils)target;
        int companion = ReminderCheckNotificationsFragment.Companion;
        NullChecks.checkParameterNotNull(binding, "$binding");
        // binding.root must be a LinearLayout or this cast fails; its context is what gets passed
        // to openNotificationSettings.
        Context context = ((LinearLayout)binding.root).getContext();
        NullChecks.checkValueNotNull(context, "binding.root.context");
        BindingAdapters.openNotificationSettings(context);
        return;
      }
    case 8: 
      {
        ComponentActivity activity = (FragmentActivity)target;
        int companion = SettingsFragment.Companion;
        NullChecks.checkParameterNotNull(activity, "$activity");
        int requestCode = DataLoadingActivity.NO_REQUEST_CODE;
        // Starts DataLoadingActivity for a result with request code 0, so the outcome comes back
        // to this activity's onActivityResult.
        activity.startActivityForResult(new Intent(activity, DataLoadingActivity.class), 0);
        return;
      }
    case 9: 
      {
        SettingsFragment fragment = (SettingsFragment)target;
        int companion = SettingsFragment.Companion;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        SettingsView parent = fragment.parent;
        if (parent == null)
        {
          NullChecks.throwUninitialized("parent");
          throw null;
        }
        // A fresh TrackingSettingsArguments is built on every tap and handed to the parent to
        // show; a null parent makes the branch throw first.
        parent.showItem(new TrackingSettingsArguments());
        return;
      }
    case 10: 
      {
        CounterTypeChooserFragment fragment = (CounterTypeChooserFragment)target;
        int companion = CounterTypeChooserFragment.Companion;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        CounterTypeChooserPresenter presenter = fragment.presenter;
        // Taps that arrive before the presenter is attached are ignored.
        if (presenter != null) {
          presenter.onCounterSelected();
        }
        return;
      }
    case 11: 
      {
        TrackingSettingsFragment fragment = (TrackingSettingsFragment)target;
        PropertyReference<Object>[] properties = TrackingSettingsFragment.bindingProperties;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        // Retry is forwarded to the parent; if parent is null the branch throws instead.
        TrackingSettingsParent parent = fragment.parent;
        if (parent == null)
        {
          NullChecks.throwUninitialized("parent");
          throw null;
        }
        parent.onRetry();
        return;
      }
    case 12: 
      {
        TrackingConsentSettingsDialogFragment fragment = (TrackingConsentSettingsDialogFragment)target;
        PropertyReference<Object>[] properties = TrackingConsentSettingsDialogFragment.delegatedProperties;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        // Save is forwarded to the presenter; if presenter is null the branch throws instead.
        TrackingConsentSettingsPresenter presenter = fragment.presenter;
        if (presenter == null)
        {
          NullChecks.throwUninitialized("presenter");
          throw null;
        }
        presenter.onSaveClicked();
        return;
      }
    case 13: 
      {
        MeterEditView meterEditView = (MeterEditView)target;
        // One DOWN step of fineStep is applied only while longPressed is false; the UP counterpart
        // is kind 6 in ViewClickHandler.
        if (!meterEditView.longPressed) {
          meterEditView.applyStep(MeterEditView.Direction.DOWN, meterEditView.fineStep);
        }
        return;
      }
    case 14: 
      {
        Consumer consumer = (Consumer)target;
        int companion = DialogGasInfoIOverlay.Companion;
        // The consumer always receives null, so it serves as a bare signal with no value.
        consumer.accept(null);
        return;
      }
    case 15: 
      {
        DialogDefaultView dialog = (DialogMeterReadingsOutdated)target;
        int companion = DialogMeterReadingsOutdated.Companion;
        NullChecks.checkParameterNotNull(dialog, "this$0");
        dialog.closeActivity();
        return;
      }
    case 16: 
      {
        Activity activity = (Activity)target;
        int companion = DialogServiceInfo.Companion;
        // Closes only when the activity implements DialogController; any other activity ignores
        // the tap.
        if ((activity instanceof DialogController)) {
          ((DialogController)activity).close();
        }
        return;
      }
    case 17: 
      {
        ForecastCertaintyDialog dialog = (ForecastCertaintyDialog)target;
        int companion = ForecastCertaintyDialog.Companion;
        NullChecks.checkParameterNotNull(dialog, "this$0");
        // Runs the dialog's close callback, the same action as kind 9 in ViewClickHandler.
        dialog.getOnClickClose().run();
        return;
      }
    case 18: 
      {
        MekErrorDialog dialog = (MekErrorDialog)target;
        int companion = MekErrorDialog.Companion;
        NullChecks.checkParameterNotNull(dialog, "this$0");
        // Invokes the retry action held by the dialog.
        dialog.getRetryMekRegistrationAction().invoke();
        return;
      }
    case 19: 
      {
        AbstractSettingsSwitchBinding binding = (AbstractSettingsSwitchBinding)target;
        NullChecks.checkParameterNotNull(binding, "$this_apply");
        // Flips the switch held by the binding, so a tap on the view this listener is attached to
        // changes the checked state.
        binding.mSwitch.toggle();
        return;
      }
    default: 
      {
        // Reached for every kind without a case, including 3, 20 and above, and negatives; the
        // target must be a FaqContactFormFragment.
        Fragment fragment = (FaqContactFormFragment)target;
        int companion = FaqContactFormFragment.Companion;
        fragment.getClass();
        Intent intent;
        // Android 13+ offers a dedicated photo picker
        if (Build.VERSION.SDK_INT >= 33)
        {
          // From API 33 the picker action needs only a MIME type and no data URI.
          intent = new Intent("android.provider.action.PICK_IMAGES");
          intent.setType("image/*");
        }
        else
        {
          // Older devices use the generic pick action on the external images collection; flag 1 is
          // Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the app read the returned image URI.
          intent = new Intent("android.intent.action.PICK");
          intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
          intent.addFlags(1);
        }
        // The chosen image comes back to the fragment's onActivityResult under request code 1000.
        fragment.startActivityForResult(intent, 1000);
        return;
      }
    }
  }
}
