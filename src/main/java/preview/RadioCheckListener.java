package preview;

import android.widget.RadioGroup;

import de.zalnolor.zuhauseplus.R;

/** Reports the checked radio button of the group as the selected option */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener  {

  public final PreviewPanelView panel;

  public RadioCheckListener(PreviewPanelView previewPanelView) {
    this.panel = previewPanelView;
  }

  // Options: 0 in the works, 1 launchpad, 2 live, 3 exit
  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    // Ids other than these four are ignored. Exit (3) can be reported only from here, not from
    // clickListener or on dismiss.
    if (i == R.id.preview_panel_bottom_radiobutton_exit) {
      this.panel.callback.onOptionSelected(3);
    } else if (i == R.id.preview_panel_bottom_radiobutton_launchpad) {
      this.panel.callback.onOptionSelected(1);
    } else if (i == R.id.preview_panel_bottom_radiobutton_works) {
      this.panel.callback.onOptionSelected(0);
    } else if (i == R.id.preview_panel_bottom_radiobutton_live) {
      this.panel.callback.onOptionSelected(2);
    }
  }
}
