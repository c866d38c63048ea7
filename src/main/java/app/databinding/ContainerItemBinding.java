package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.meter.items.MeterReadingItem;

/**
 * Base binding for a meter reading item card. Subclasses store the item through setViewModel.
 */
public abstract class ContainerItemBinding extends ViewDataBinding {
   public final TextView actionView;
   public final ImageButton closeButton;
   public final LinearLayout containerLayout;
   public final TextView footerView;
   public final ImageView iconView;
   public final TextView messageView;
   public final TextView subtitleView;
   public final TextView titleView;
   public MeterReadingItem viewModel;
   public static final int VERSION;

   static {
      VERSION = 0;
   }

   /**
    * Argument order differs from field order. Subclasses must pass views exactly in this parameter
    * order.
    */
   public ContainerItemBinding(Object bindingComponent, View root, TextView titleView, LinearLayout containerLayout, TextView messageView, ImageButton closeButton, TextView actionView, TextView subtitleView, ImageView iconView, TextView footerView) {
      super(0, root, bindingComponent);
      this.titleView = titleView;
      this.containerLayout = containerLayout;
      this.messageView = messageView;
      this.closeButton = closeButton;
      this.actionView = actionView;
      this.subtitleView = subtitleView;
      this.iconView = iconView;
      this.footerView = footerView;
   }

   public abstract void setViewModel(MeterReadingItem viewModel);
}
