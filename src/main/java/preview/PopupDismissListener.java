/*
 * When a popup closes, maps the checked button to an option index (works 0, launchpad 1, live 2)
 * and reports it, falling back to 0 when none is checked.
 */
package preview;

import android.widget.PopupWindow;

/** Reports the checked option when the popup is dismissed while the panel is still open */
public final class PopupDismissListener implements PopupWindow.OnDismissListener  {

  public final PreviewPanelView panel;

  public PopupDismissListener(PreviewPanelView previewPanelView) {
    this.panel = previewPanelView;
  }

  @Override
  public final void onDismiss() {
    // The controller's dismiss sets this flag before it closes the popups.
    if (!this.panel.dismissed) {
      if (this.panel.worksButton.isChecked()) {
        this.panel.callback.onOptionSelected(0);
      } else if (this.panel.launchpadButton.isChecked()) {
        this.panel.callback.onOptionSelected(1);
      } else if (this.panel.liveButton.isChecked()) {
        this.panel.callback.onOptionSelected(2);
      } else {
        this.panel.callback.onOptionSelected(0);
      }
    }
  }
}
