package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a layout with one title view and no observed fields.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
  public static final int layoutId;

  public final TextView titleView;

  static  {
    layoutId = 0;
    }

  public SingleTextBinding(Object bindingComponent, View view,
      TextView titleView) {
    super(0, view, bindingComponent);
    this.titleView = titleView;
    }
}
