/*
 * Abstract binding for the meter_reading_row layout. It keeps final references to the row's text
 * views, its icon, its edit button and its container, plus a MeterReadingItem model. A caller
 * obtains an instance through inflate, passes a model to setViewModel, which a subclass
 * implements, and reads the model back through getViewModel.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.meter.items.MeterReadingItem;

public abstract class ContainerItemBinding extends ViewDataBinding {
   public final TextView welvaVioHint;
   public final ImageButton editMeterReadingIcon;
   public final LinearLayout containerLayout;
   public final TextView footerView;
   public final ImageView iconView;
   public final TextView description;
   public final TextView subtitleView;
   public final TextView additionalInformation;
   /**
    * Returned unchanged by getViewModel; it stays null until a model is assigned.
    */
   public MeterReadingItem mViewModel;
   public static final int VERSION;

   static {
      VERSION = 0;
   }

   /**
    * Each view argument is stored in the field of the same name; the zero passed to the base means
    * no observable fields are tracked.
    */
   public ContainerItemBinding(Object bindingComponent, View root, TextView additionalInformation, LinearLayout containerLayout, TextView description, ImageButton editMeterReadingIcon, TextView welvaVioHint, TextView subtitleView, ImageView iconView, TextView footerView) {
      super(bindingComponent, root, 0);
      this.additionalInformation = additionalInformation;
      this.containerLayout = containerLayout;
      this.description = description;
      this.editMeterReadingIcon = editMeterReadingIcon;
      this.welvaVioHint = welvaVioHint;
      this.subtitleView = subtitleView;
      this.iconView = iconView;
      this.footerView = footerView;
   }

   public abstract void setViewModel(MeterReadingItem viewModel);

   public MeterReadingItem getViewModel() {
      return mViewModel;
   }

   /**
    * Inflates meter_reading_row with the default binding component; when attachToRoot is false,
    * root only supplies layout parameters.
    */
   public static ContainerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.<ContainerItemBinding>inflateInternal(inflater, R.layout.meter_reading_row, root, attachToRoot,
         DataBindingUtil.getDefaultComponent());
   }
}
