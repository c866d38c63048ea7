/*
 * Base binding holding one label and a BaseViewModel. The constructor used decides how many
 * observable field slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.meterreading3.BaseViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;

public abstract class TextBaseBinding extends ViewDataBinding {
  public BaseViewModel mModel;
  public final TextView label;

  /**
   * A Button is a TextView subclass, so it fits label. This variant reserves 2 observable field
   * slots.
   */
  public TextBaseBinding(Object _bindingComponent, View _root, Button label) {
    super(_bindingComponent, _root, 2);
    this.label = label;
  }

  /**
   * The LinkableTextView variant reserves none.
   */
  public TextBaseBinding(Object _bindingComponent, View _root, LinkableTextView label) {
    super(_bindingComponent, _root, 0);
    this.label = label;
  }
}
