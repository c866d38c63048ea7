/*
 * Abstract binding that holds an action button and title and description texts handed in by a
 * subclass; it observes no local fields, as the zero passed to ViewDataBinding shows.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView descriptionText;

  public final TextView titleText;

  public ButtonsBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
