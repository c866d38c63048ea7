package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds a single primary button and no variables.
 */
public abstract class ButtonBinding2 extends ViewDataBinding {
   public static final int VERSION;
   public final Button primaryButton;

   static {
      VERSION = 0;
   }

   public ButtonBinding2(Object bindingComponent, View root, Button primaryButton) {
      super(0, root, bindingComponent);
      this.primaryButton = primaryButton;
   }
}
