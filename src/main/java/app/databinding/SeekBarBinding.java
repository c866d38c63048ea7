/*
 * Abstract binding for a scale layout with a title, a value label, a SeekBar and its
 * ConstraintLayout root; inflate builds it from that layout with the default binding component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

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
    // No observable slots are reserved.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.valueText = valueText;
    this.seekBar = seekBar;
    this.rootLayout = rootLayout;
  }

  /**
   * The returned object is the concrete subclass, whose constructor has already filled the four
   * view fields.
   */
  public static SeekBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SeekBarBinding>inflateInternal(inflater, R.layout.nps_scale, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
