/*
 * Second shared click listener that maps a kind number to one screen action, casting target to the
 * type that kind expects. Its branches close screens, forward taps to presenters, post UI events
 * to view models, step a meter value or signal a consumer. Every kind from 10 upward, and any
 * negative kind, reaches the default branch, which needs a MaloIdDetailsDialog target.
 */
package animation;

import android.app.Activity;
import android.view.View;

import androidx.activity.k_2;

import com.google.android.material.textfield.e_2;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.incontrol.application.downtime.DowntimeActivity;
import de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity;
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment;
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragment;
import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel;
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragment;
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragmentViewModel;
import de.zalnolor.incontrol.common.MeterEditView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common.dialog.DialogDefaultView;
import de.zalnolor.incontrol.common.dialog.ForecastCertaintyDialog;
import de.zalnolor.incontrol.common.dialog.MaloIdDetailsDialog;

import app.evdeno.ClearingCaseInputState;
import app.evdeno.ClearingCaseLoadingState;
import app.permission.PermissionApprovalPresenter;
import app.tracking2.TrackingEvent;
import app.meterreading3.BaseViewModel;
import consentpreview.TrackingConsentPreviewPresenter;
import kotlinreflect.NullChecks;
import garrenia.CompletedState;
import garrenia.LoadingState;
import reflection.PropertyReference;

import j$.util.function.Consumer;

public final class ViewClickHandler
  implements View.OnClickListener
{
  /**
   * Picks the branch in onClick.
   */
  public final int kind;
  /**
   * Cast according to kind; a wrong type throws ClassCastException on click.
   */
  public final Object target;
  
  public ViewClickHandler(Object paramObject, int paramInt)
  {
    kind = paramInt;
    target = paramObject;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    switch (kind)
    {
    // Calls u() on the text field helper, the same call TouchDispatcher kind 0 makes on release.
    case 0: 
      ((e_2)target).u();
      return;
    case 1: 
      {
        Activity activity = (DowntimeActivity)target;
        int companion = DowntimeActivity.Companion;
        NullChecks.checkParameterNotNull(activity, "this$0");
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        activity.finishAffinity();
        return;
      }
    case 2: 
      {
        PermissionObtainApprovalActivity activity = (PermissionObtainApprovalActivity)target;
        int companion = PermissionObtainApprovalActivity.Companion;
        NullChecks.checkParameterNotNull(activity, "this$0");
        // The cancel tap is tracked before the presenter check, so it is recorded even if the
        // branch then throws.
        activity.getTracker().track(TrackingEvent.PROFILING_PERMISSION_CANCEL_TAP, null);
        PermissionApprovalPresenter presenter = activity.presenter;
        if (presenter == null)
        {
          NullChecks.throwUninitialized("presenter");
          throw null;
        }
        presenter.onCancel();
        return;
      }
    case 3: 
      {
        TrackingConsentPreviewDialogFragment fragment = (TrackingConsentPreviewDialogFragment)target;
        PropertyReference<Object>[] properties = TrackingConsentPreviewDialogFragment.bindingProperties;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        TrackingConsentPreviewPresenter presenter = fragment.presenter;
        // With no presenter the branch throws instead of calling onDataProtection.
        if (presenter == null)
        {
          NullChecks.throwUninitialized("presenter");
          throw null;
        }
        presenter.onDataProtection();
        return;
      }
    case 4: 
      {
        ViewModelFragment fragment = (GarreNiaFragment)target;
        int companion = GarreNiaFragment.Companion;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        BaseViewModel viewModel = (GarreNiaFragmentViewModel)fragment.getViewModel();
        // LoadingState is posted before CompletedState, so observers receive them in that order.
        viewModel.postUiEvent(LoadingState.INSTANCE);
        viewModel.postUiEvent(CompletedState.INSTANCE);
        return;
      }
    case 5: 
      {
        ViewModelFragment fragment = (GarreNiaClearingCaseFragment)target;
        int companion = GarreNiaClearingCaseFragment.Companion;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        BaseViewModel viewModel = (GarreNiaClearingCaseFragmentViewModel)fragment.getViewModel();
        // Here the input state comes before the loading state, the reverse of the
        // GarreNiaFragment branch's order.
        viewModel.postUiEvent(ClearingCaseInputState.instance);
        viewModel.postUiEvent(ClearingCaseLoadingState.instance);
        return;
      }
    case 6: 
      {
        MeterEditView meterEditView = (MeterEditView)target;
        // UP mirror of ClickDispatcher kind 13: a single fineStep is applied only while
        // longPressed is false.
        if (!meterEditView.longPressed) {
          meterEditView.applyStep(MeterEditView.Direction.UP, meterEditView.fineStep);
        }
        return;
      }
    case 7: 
      {
        View stateMessageView = (StateMessageView)target;
        int companion = StateMessageView.Companion;
        // 0 is View.VISIBLE, so hidden or gone views ignore the tap; the work is posted to the
        // view's queue instead of running inside the click.
        if (stateMessageView.getVisibility() == 0) {
          stateMessageView.post(new k_2(stateMessageView, 10));
        }
        return;
      }
    case 8: 
      {
        Consumer consumer = (Consumer)target;
        int companion = DialogDefaultView.Companion;
        // The consumer always receives null as a bare signal.
        consumer.accept(null);
        return;
      }
    case 9: 
      {
        ForecastCertaintyDialog dialog = (ForecastCertaintyDialog)target;
        int companion = ForecastCertaintyDialog.Companion;
        NullChecks.checkParameterNotNull(dialog, "this$0");
        // Runs the same close callback as ClickDispatcher kind 17.
        dialog.getOnClickClose().run();
        return;
      }
    default: 
      {
        DialogDefaultView dialog = (MaloIdDetailsDialog)target;
        int companion = MaloIdDetailsDialog.Companion;
        NullChecks.checkParameterNotNull(dialog, "this$0");
        dialog.closeActivity();
        return;
      }
    }
  }
}
