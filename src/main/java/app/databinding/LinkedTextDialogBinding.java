package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;

/**
 * Base for a dialog with a title, linkable text and two buttons. It has no bound variables.
 */
public abstract class LinkedTextDialogBinding extends ViewDataBinding {
  public static final int ZERO;
  
  public final LinkableTextView linkText;
  
  public final Button primaryButton;
  
  public final Button secondaryButton;
  
  public final TextView titleText;
  
  static {
    ZERO = 0;
  }
  
  public LinkedTextDialogBinding(Object paramObject, View paramView, Button paramButton1, TextView paramTextView, LinkableTextView paramLinkableTextView, Button paramButton2) {
    // The leading 0 is the observed-field slot count, because this layout observes nothing.
    super(paramObject, paramView, 0);
    this.primaryButton = paramButton1;
    this.titleText = paramTextView;
    this.linkText = paramLinkableTextView;
    this.secondaryButton = paramButton2;
  }
}
