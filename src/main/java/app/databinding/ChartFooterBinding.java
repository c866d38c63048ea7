package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.commonui.views.InfoFooter;
import de.zalnolor.incontrol.commonui.widget.CircularBarChart;

public abstract class ChartFooterBinding extends ViewDataBinding {
  public static final int layoutId;

  public final LinearLayout actionContainer;

  public final Button actionButton;

  public final ImageButton backButton;

  public final LinkableTextView descriptionLink;

  public final TextView primaryText;

  public final CircularBarChart chart;

  public final ImageView icon;

  public final TextView secondaryText;

  public final LinkableTextView linkText;

  public final InfoFooter footer;

  public final TextView valueText;

  public final ConstraintLayout container;

  public final TextView unitText;

  static  {
    layoutId = 0;
    }

  /**
   * Parameter order differs from field order. Two LinkableTextView and four TextView parameters
   * share types, so swapping linkText with descriptionLink, or any two text views, still compiles
   * and binds the wrong view. The 0 passed up means no observed fields.
   */
  public ChartFooterBinding(Object bindingComponent, View view,
      ImageButton backButton, CircularBarChart chart,
      TextView primaryText, TextView secondaryText,
      ConstraintLayout container, LinearLayout actionContainer,
      ImageView icon, LinkableTextView linkText, TextView valueText,
      TextView unitText, LinkableTextView descriptionLink,
      Button actionButton, InfoFooter footer) {
    super(0, view, bindingComponent);
    this.actionContainer = actionContainer;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.descriptionLink = descriptionLink;
    this.primaryText = primaryText;
    this.chart = chart;
    this.icon = icon;
    this.secondaryText = secondaryText;
    this.linkText = linkText;
    this.footer = footer;
    this.valueText = valueText;
    this.container = container;
    this.unitText = unitText;
    }
}
