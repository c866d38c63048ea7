/*
 * Abstract binding for a layout with one confirm button; the static inflate method creates the
 * binding for the dialog_malo_id_details layout.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding2 extends ViewDataBinding {
   public static final int VERSION;
   public final Button btnConfirm;

   static {
      VERSION = 0;
   }

   public ButtonBinding2(Object bindingComponent, View root, Button btnConfirm) {
      super(bindingComponent, root, 0);
      this.btnConfirm = btnConfirm;
   }

   /**
    * Inflates dialog_malo_id_details with the default binding component; when attachToRoot is
    * false, root only supplies layout parameters and the view is not added to it.
    */
   public static ButtonBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.<ButtonBinding2>inflateInternal(inflater, R.layout.dialog_malo_id_details, root, attachToRoot,
         DataBindingUtil.getDefaultComponent());
   }
}
