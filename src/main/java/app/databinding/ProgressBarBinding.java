/*
 * Declares the views of a progress screen: a progress area, an error area with reload texts and an
 * action button, and an included toolbar. A concrete subclass supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AnimatingProgressBar;

/**
 * Base for a progress screen. toolbarInclude is a nested binding for an included layout, not a
 * plain view.
 */
public abstract class ProgressBarBinding extends ViewDataBinding {
  public final Button actionButton;
  
  public final LinearLayout errorContainer;
  
  public final LinearLayout progressContainer;
  
  public final ImageView progressIndicator;
  
  public final TextView dataReloadTitle;
  
  public final AnimatingProgressBar progress;
  
  public final ToolbarBinding2 toolbarInclude;
  
  public final TextView dataReloadMessage;
  
  public ProgressBarBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, Button paramButton, LinearLayout paramLinearLayout1, AnimatingProgressBar paramAnimatingProgressBar, LinearLayout paramLinearLayout2, ImageView paramImageView, ToolbarBinding2 paramToolbarBinding2) {
    // The 1 reserves one observed field slot for the subclass to register.
    super(paramObject, paramView, 1);
    // Parameter order differs from field order: the first TextView becomes the reload message and
    // the second becomes the title.
    this.dataReloadMessage = paramTextView1;
    this.dataReloadTitle = paramTextView2;
    this.actionButton = paramButton;
    this.errorContainer = paramLinearLayout1;
    this.progress = paramAnimatingProgressBar;
    this.progressContainer = paramLinearLayout2;
    this.progressIndicator = paramImageView;
    this.toolbarInclude = paramToolbarBinding2;
  }
}
