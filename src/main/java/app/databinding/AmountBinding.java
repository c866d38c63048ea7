/*
 * Abstract binding that holds a primary text-showing view and, for one layout variant, a second
 * text view; each constructor stores only the views it receives and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.CurrencyTextView;

public abstract class AmountBinding extends ViewDataBinding {
   public Object secondaryView;
   public final TextView primaryView;

   /**
    * AppCompatButton is a TextView subclass, so a button can fill primaryView; this constructor
    * leaves secondaryView null.
    */
   public AmountBinding(Object bindingComponent, View root, AppCompatButton primaryView) {
      super(bindingComponent, root, 0);
      this.primaryView = primaryView;
   }

   public AmountBinding(Object bindingComponent, View root, CurrencyTextView primaryView, TextView secondaryView) {
      super(bindingComponent, root, 0);
      this.primaryView = primaryView;
      this.secondaryView = secondaryView;
   }
}
