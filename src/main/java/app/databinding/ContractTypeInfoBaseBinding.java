/*
 * Base binding that holds the contract type icon and the info box. Its static inflate builds the
 * binding from the invoicing_tile layout using the default binding component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;

public abstract class ContractTypeInfoBaseBinding extends ViewDataBinding {
  public static final int ZERO;
  public final ImageView contractTypeIcon;
  public final AttentionInfoBox infoBox;

  static {
    ZERO = 0;
  }

  public ContractTypeInfoBaseBinding(Object _bindingComponent, View _root,
      ImageView contractTypeIcon, AttentionInfoBox infoBox) {
    // The final 0 tells ViewDataBinding that this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.contractTypeIcon = contractTypeIcon;
    this.infoBox = infoBox;
  }

  public static ContractTypeInfoBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ContractTypeInfoBaseBinding>inflateInternal(inflater, R.layout.invoicing_tile, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
