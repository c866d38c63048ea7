/*
 * Holds typed references to a positive button, a close button and a description text view from the
 * dialog_meter_readings_outdated layout, and inflates that layout through the default binding
 * component. The class is abstract, declares no variables and passes 0 observed fields up, so
 * setting content on these views is left to subclasses or callers.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
  public static final int layoutId;

  public final Button positiveButton;

  public final ImageButton closeButton;

  public final TextView outdatedDescription;

  static  {
    layoutId = 0;
    }

  public ButtonBarBinding(Object bindingComponent, View view,
      Button positiveButton, ImageButton closeButton,
      TextView outdatedDescription) {
    super(bindingComponent, view, 0);
    this.positiveButton = positiveButton;
    this.closeButton = closeButton;
    this.outdatedDescription = outdatedDescription;
    }

  /**
   * When attachToRoot is true the inflated layout is added to root; the caller gets the binding
   * either way and reaches the views through its fields.
   */
  public static ButtonBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ButtonBarBinding>inflateInternal(inflater, R.layout.dialog_meter_readings_outdated, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
