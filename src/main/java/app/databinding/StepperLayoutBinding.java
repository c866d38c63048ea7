/*
 * Abstract binding that exposes the views of a stepper screen: an icon, two Stepper widgets, two
 * button rows, decrement, increment and confirm buttons, a digital display and the
 * ConstraintLayout root. It binds no variables, reserves no observable slots and only stores the
 * views a subclass passes to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.DigitalDisplay;
import de.zalnolor.incontrol.commonui.views.Stepper;

public abstract class StepperLayoutBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public final ImageView iconView;
  public final Stepper stepper;
  public final Button decrementButton;
  public final Button incrementButton;
  public final DigitalDisplay digitalDisplay;
  public final LinearLayout buttonRow;
  public final Stepper secondStepper;
  public final LinearLayout secondButtonRow;
  public final Button confirmButton;
  public final ConstraintLayout rootLayout;

  public StepperLayoutBinding(
      Object _bindingComponent,
      View _root,
      ImageView iconView,
      Stepper stepper,
      Button decrementButton,
      Button incrementButton,
      DigitalDisplay digitalDisplay,
      LinearLayout buttonRow,
      Stepper secondStepper,
      LinearLayout secondButtonRow,
      Button confirmButton,
      ConstraintLayout rootLayout) {
    // Zero local field slots; nothing here is observed, so any change to these views must be
    // applied by the code that holds the binding.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.stepper = stepper;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.digitalDisplay = digitalDisplay;
    this.buttonRow = buttonRow;
    this.secondStepper = secondStepper;
    this.secondButtonRow = secondButtonRow;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
  }
}
