package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the seek bar layout, exposing its title, value text, seek bar and root.
 */
public abstract class SeekBarBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public final TextView titleText;
  public final TextView valueText;
  public final SeekBar seekBar;
  public final ConstraintLayout rootLayout;

  public SeekBarBinding(
      Object _bindingComponent,
      View _root,
      TextView titleText,
      TextView valueText,
      SeekBar seekBar,
      ConstraintLayout rootLayout) {
    // Zero local fields, so this binding registers no observables.
    super(0, _root, _bindingComponent);
    this.titleText = titleText;
    this.valueText = valueText;
    this.seekBar = seekBar;
    this.rootLayout = rootLayout;
  }
}
