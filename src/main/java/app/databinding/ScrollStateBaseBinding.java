package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.StateMessageView;

/**
 * Base holding the views of a scrollable state screen, including the nested EmptyStateBinding.
 * Each field is set once from the views the subclass maps.
 */
public abstract class ScrollStateBaseBinding extends ViewDataBinding {
  public final Button primaryButton;
  public final Button secondaryButton;
  public final ImageView iconView;
  public final LinearLayout container;
  public final StateMessageView stateMessage;
  public final NestedScrollView scrollView;
  public final EmptyStateBinding emptyState;

  public ScrollStateBaseBinding(Object _bindingComponent, View _root,
      Button primaryButton, Button secondaryButton, ImageView iconView, LinearLayout container,
      StateMessageView stateMessage, NestedScrollView scrollView, EmptyStateBinding emptyState) {
    super(1, _root, _bindingComponent);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.container = container;
    this.stateMessage = stateMessage;
    this.scrollView = scrollView;
    this.emptyState = emptyState;
  }
}
