package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a message, a positive button and a close button. The 0 passed up means no
 * observed fields.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
  public static final int layoutId;

  public final Button positiveButton;

  public final ImageButton closeButton;

  public final TextView messageView;

  static  {
    layoutId = 0;
    }

  public ButtonBarBinding(Object bindingComponent, View view,
      Button positiveButton, ImageButton closeButton,
      TextView messageView) {
    super(0, view, bindingComponent);
    this.positiveButton = positiveButton;
    this.closeButton = closeButton;
    this.messageView = messageView;
    }
}
