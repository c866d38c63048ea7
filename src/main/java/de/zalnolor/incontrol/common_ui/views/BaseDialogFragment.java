/*
 * Abstract dialog base that injects its fields on attach, styles the window as a transparent,
 * dimmed modal of fixed width, and stays registered on the default EventBus only between onStart
 * and onStop.
 */
package de.zalnolor.incontrol.common_ui.views;

import util.ViewUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import tracking.Tracker;
import resources.ResourceProvider;
import dialogs.DialogController;

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent;

import screens.TrackedDialog;

import de.zalnolor.zuhauseplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseDialogFragment extends DialogFragment implements TrackedDialog {

  // region -- injected fields --------------------------------------------------------------------
  public DialogController dialogController;
  public ResourceProvider resourceProvider;
  public Tracker tracker;

  // endregion
  @Override
  public final boolean isTrackingEnabled() {
    return false;
  }

  @Override
  public void onAttach(Context context) {
    // Injection comes before super.onAttach so dialogController, resourceProvider and tracker are
    // set before any later callback.
    ViewUtils.inject(this);
    super.onAttach(context);
  }

  // region -- lifecycle methods -------------------------------------------------------------------
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The window can be null here, in which case the transparent background and the 0.8 dim are
    // skipped.
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.getWindow().setDimAmount(0.8f);
    }
    return dialog;
  }

  @Override
  public final void onStart() {
    super.onStart();

    // Each registration is paired with the unregister in onStop, so a dialog that starts again
    // registers again without a double registration.
    EventBus.getDefault().register(this);
    getDialog()
      .getWindow()
      .setLayout(getResources().getDimensionPixelSize(R.dimen.modal_width),
        WindowManager.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public final void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onEvent(ApiEvent<?, ?> event) {}

}
