/*
 * Base binding for a ConstraintLayout root with a title text and a subtitle text. It observes no
 * fields, and the subclass constructor sets the views once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
  /**
   * Static constant, set to 0 in the static block below.
   */
  public static final int ZERO;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ConstraintLayout rootLayout;

  static {
    ZERO = 0;
  }

  public TwoTextBaseBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }
}
