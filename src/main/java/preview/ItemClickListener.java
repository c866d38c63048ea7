/*
 * Click handler for one option. It reports its fixed position to the callback, then dismisses the
 * owning controller's panel, so the choice is delivered before teardown starts.
 */
package preview;

import android.view.View;


/** Selects the item's option on click and dismisses the preview panel */
public final class ItemClickListener implements View.OnClickListener {

  public final PreviewPanelController owner;

  public final PreviewCallback item;

  public final int position;

  public ItemClickListener(PreviewPanelController previewPanelController, PreviewCallback itemSelectionListener, int position) {
    this.owner = previewPanelController;
    this.item = itemSelectionListener;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    this.item.onOptionSelected(this.position);
    this.owner.dismiss();
  }
}
