/*
 * Base binding for a scrollable state screen: primary and secondary buttons, a close icon, a
 * content container, a StateMessageView and an included toolbar binding. Subclasses map the views
 * and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.StateMessageView;

/**
 * Base holding the views of a scrollable state screen, including the included toolbar binding.
 * Each field is set once from the views the subclass maps.
 */
public abstract class ScrollStateBaseBinding extends ViewDataBinding {
  public final Button buttonPrimary;
  public final Button buttonSecondary;
  public final ImageView closeButton;
  public final LinearLayout containerView;
  public final StateMessageView errorContainer;
  public final NestedScrollView scrollContainer;
  /**
   * This is the binding of the included toolbar layout, not a plain view.
   */
  public final ToolbarBaseBinding2 toolbarInclude;

  public ScrollStateBaseBinding(Object _bindingComponent, View _root,
      Button buttonPrimary, Button buttonSecondary, ImageView closeButton, LinearLayout containerView,
      StateMessageView errorContainer, NestedScrollView scrollContainer, ToolbarBaseBinding2 toolbarInclude) {
    // The final 1 reserves one observable field slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.closeButton = closeButton;
    this.containerView = containerView;
    this.errorContainer = errorContainer;
    this.scrollContainer = scrollContainer;
    this.toolbarInclude = toolbarInclude;
  }
}
