/*
 * Holds a reference to one title TextView from the nps_scale_thumb layout and inflates that layout
 * through the default binding component; it observes no fields.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
  public static final int layoutId;

  public final TextView titleView;

  static  {
    layoutId = 0;
    }

  public SingleTextBinding(Object bindingComponent, View view,
      TextView titleView) {
    super(bindingComponent, view, 0);
    this.titleView = titleView;
    }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a parent itself.
   */
  public static SingleTextBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<SingleTextBinding>inflateInternal(inflater, R.layout.nps_scale_thumb, null, false,
      DataBindingUtil.getDefaultComponent());
  }
}
