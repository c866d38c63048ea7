/*
 * Consumer that receives the optimisation count as an Integer, stores it on the controller and
 * writes it into the panel's count text.
 */
package preview;

import de.zalnolor.zuhauseplus.R;

import functions.Consumer2;

/** Listens for the optimisation count and updates the preview panel appropriately */
public final class OptimiseCountListener implements Consumer2 {

  public final PreviewPanelController owner;

  public OptimiseCountListener(PreviewPanelController panelController) {
    this.owner = panelController;
  }

  @Override
  public final void apply(Object value) {
    final Integer num = (Integer) value;
    final PreviewPanelController panelController = this.owner;
    panelController.optimiseCount = num;
    final PreviewPanelView previewPanelView = panelController.panel;
    // Reads back the field just set; setText2 does nothing once the panel's root view has been
    // cleared.
    final int i = panelController.optimiseCount;
    previewPanelView.setText2(R.id.optimise_count, String.valueOf(i));
  }
}
