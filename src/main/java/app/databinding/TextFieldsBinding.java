/*
 * Abstract binding that holds four text views for label, value, caption and footer, plus a
 * BankCardData field; the constructor stores the views and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bankcard.BankCardData;

public abstract class TextFieldsBinding extends ViewDataBinding {
   public final TextView caption;
   public final TextView footer;
   public final TextView label;
   /**
    * The constructor does not set this field, so it starts null.
    */
   public BankCardData cardData;
   public final TextView value;

   public TextFieldsBinding(Object bindingComponent, View root, TextView label, TextView value, TextView caption, TextView footer) {
      super(bindingComponent, root, 0);
      this.label = label;
      this.value = value;
      this.caption = caption;
      this.footer = footer;
   }
}
