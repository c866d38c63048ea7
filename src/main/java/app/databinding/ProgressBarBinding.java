package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AnimatingProgressBar;

/**
 * Base for a progress screen. progressState is a nested binding for an included layout, not a
 * plain view.
 */
public abstract class ProgressBarBinding extends ViewDataBinding {
  public final Button actionButton;
  
  public final LinearLayout buttonContainer;
  
  public final LinearLayout contentLayout;
  
  public final ImageView iconView;
  
  public final TextView messageText;
  
  public final AnimatingProgressBar progressBar;
  
  public final ToolbarBinding2 progressState;
  
  public final TextView titleText;
  
  public ProgressBarBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, Button paramButton, LinearLayout paramLinearLayout1, AnimatingProgressBar paramAnimatingProgressBar, LinearLayout paramLinearLayout2, ImageView paramImageView, ToolbarBinding2 paramToolbarBinding2) {
    // This base passes 1 as its observed-field slot count, while its sibling bases pass 0.
    // Constructor argument order differs from field order, so subclasses must pass views
    // positionally as declared.
    super(1, paramView, paramObject);
    this.titleText = paramTextView1;
    this.messageText = paramTextView2;
    this.actionButton = paramButton;
    this.buttonContainer = paramLinearLayout1;
    this.progressBar = paramAnimatingProgressBar;
    this.contentLayout = paramLinearLayout2;
    this.iconView = paramImageView;
    this.progressState = paramToolbarBinding2;
  }
}
