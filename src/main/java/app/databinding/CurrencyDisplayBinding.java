/*
 * Abstract data-binding holder for a legend-item layout, exposing an icon, two text views and a
 * currency text view as final fields. The static inflate builds the binding from that layout with
 * the app-wide default binding component, and a concrete subclass supplies the mapped views.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.CurrencyTextView;

public abstract class CurrencyDisplayBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public final ImageView iconView;
  public final TextView labelText;
  public final TextView valueText;
  public final CurrencyTextView amountText;

  public CurrencyDisplayBinding(
      Object _bindingComponent,
      View _root,
      ImageView iconView,
      TextView labelText,
      TextView valueText,
      CurrencyTextView amountText) {
    // Zero local field slots, so this binding observes no objects itself.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.amountText = amountText;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  public static CurrencyDisplayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CurrencyDisplayBinding>inflateInternal(inflater, R.layout.cost_circle_legend_item, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
