package preview;

import app.ui.TextChangeListener;

/** Passes each received TID, together with the snapshot, to the preview panel. */
public final class SnapshotListener implements TextChangeListener {

  public final PreviewPanelController owner;

  public final String snapshot;

  public SnapshotListener(PreviewPanelController panelController, String str) {
    this.owner = panelController;
    this.snapshot = str;
  }

  @Override
  public final void onTextChanged(String str) {
    // The snapshot fixed at construction goes with every TID, so each TID is paired with it.
    this.owner.panel.bindTid(str, this.snapshot);
  }
}
