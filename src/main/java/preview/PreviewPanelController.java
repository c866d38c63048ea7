/*
 * Coordinates a preview panel: a selected option is forwarded to the listener, and the panel is
 * torn down 100 ms later on the activity's decor view. PreviewPanelView reports choices back
 * through onOptionSelected, while the SnapshotListener and OptimiseCountListener held in fields
 * push TID and count updates into the panel. dismiss closes the popups, drops view references,
 * removes the highlight and unregisters both listeners.
 */
package preview;

import android.app.Activity;
import android.view.View;

import app.data.TidStore;
import app.highlight.HighlightManager;
import app.interaction.CaptureStore;
import app.interaction.EventDispatcher;
import app.interaction.AppComponent;

import com.quatato.AppState;

public final class PreviewPanelController implements PreviewCallback {

  /**
   * Receives every option chosen in the panel; it must be set before any selection arrives.
   */
  public PreviewCallback listener;

  public View anchor;

  public PreviewPanelView panel;
  public int selectedIndex = -1;

  public Activity activity;

  public boolean[] enabled;

  public String title = "";

  public String subtitle = "";

  public String caption = "";

  public String detail = "";

  public int trackCount = 0;

  public int captureCount = 0;

  public int optimiseCount = 0;

  public SnapshotListener tidListener = null;

  public OptimiseCountListener optimiseListener = null;

  @Override
  public final void onOptionSelected(int i) {
    this.listener.onOptionSelected(i);
    // Posting needs a live activity; the 100 ms delay keeps the panel visible briefly after the
    // choice.
    this.activity.getWindow().getDecorView().postDelayed(new Runnable() {
      @Override
      public final void run() {
        PreviewPanelController.this.dismiss();
      }
    }, 100L);
  }

  public final void dismiss() {
    PreviewPanelView previewPanelView = this.panel;
    if (previewPanelView != null) {
      // Set before the popups close, so PopupDismissListener, which checks this flag, reports no
      // option during teardown.
      previewPanelView.dismissed = true;
      if (previewPanelView.bottomPopup != null && previewPanelView.bottomPopup.isShowing()) {
        previewPanelView.bottomPopup.dismiss();
      }
      if (previewPanelView.topPopup != null && previewPanelView.topPopup.isShowing()) {
        previewPanelView.topPopup.dismiss();
      }
      previewPanelView.context = null;
      previewPanelView.bottomPopup = null;
      previewPanelView.topPopup = null;
      previewPanelView.dimView = null;
      previewPanelView.rootView = null;
    }
    // Each cleanup step checks its own reference, so a second call skips the panel and highlight
    // steps already cleared by the first.
    if (this.activity != null) {
      HighlightManager.getInstance().removeHighlight(this.activity, "dimView", this.anchor);
    }
    if (this.tidListener != null) {
      TidStore tidStore = AppState.current.tidStore;
      tidStore.listeners.remove(this.tidListener);
    }
    if (this.optimiseListener != null) {
      CaptureStore runtime = AppComponent.getInstance().getRuntime();
      OptimiseCountListener optimiseCountListener = this.optimiseListener;
      runtime.pendingConsumers.remove(optimiseCountListener);
      EventDispatcher dispatcher = runtime.eventDispatcher;
      if (dispatcher != null) {
        dispatcher.consumers.remove(optimiseCountListener);
      }
    }
    this.activity = null;
    this.anchor = null;
    this.panel = null;
  }
}
