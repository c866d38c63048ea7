/*
 * Holds typed references to thirteen views of the cost_tile layout, among them a circular bar
 * chart, a back button, an action button, two link texts, the notification title, text and indent,
 * an info footer and its containers, and inflates that layout with the default binding component.
 * The views are handed in through the constructor and kept in final public fields. Nothing in this
 * class observes data or sets view content; it only gives callers typed access to the views.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  public final Button ctaShowEnergyCheck;

  public final ImageButton backButton;

  public final LinkableTextView descriptionLink;

  public final TextView costCircleHeader;

  public final CircularBarChart chart;

  public final ImageView fenneTroNotificationIndent;

  public final TextView secondaryText;

  public final LinkableTextView fenneTroNotificationLink;

  public final InfoFooter footer;

  public final TextView fenneTroNotificationText;

  public final ConstraintLayout container;

  public final TextView fenneTroNotificationTitle;

  static  {
    layoutId = 0;
    }

  /**
   * Parameter order differs from field order. Two LinkableTextView and four TextView parameters
   * share types, so swapping fenneTroNotificationLink with descriptionLink, or any two text views, still compiles
   * and binds the wrong view. The 0 passed up means no observed fields.
   */
  public ChartFooterBinding(Object bindingComponent, View view,
      ImageButton backButton, CircularBarChart chart,
      TextView costCircleHeader, TextView secondaryText,
      ConstraintLayout container, LinearLayout actionContainer,
      ImageView fenneTroNotificationIndent, LinkableTextView fenneTroNotificationLink, TextView fenneTroNotificationText,
      TextView fenneTroNotificationTitle, LinkableTextView descriptionLink,
      Button ctaShowEnergyCheck, InfoFooter footer) {
    super(bindingComponent, view, 0);
    this.actionContainer = actionContainer;
    this.ctaShowEnergyCheck = ctaShowEnergyCheck;
    this.backButton = backButton;
    this.descriptionLink = descriptionLink;
    this.costCircleHeader = costCircleHeader;
    this.chart = chart;
    this.fenneTroNotificationIndent = fenneTroNotificationIndent;
    this.secondaryText = secondaryText;
    this.fenneTroNotificationLink = fenneTroNotificationLink;
    this.footer = footer;
    this.fenneTroNotificationText = fenneTroNotificationText;
    this.container = container;
    this.fenneTroNotificationTitle = fenneTroNotificationTitle;
    }

  /**
   * Delegates to inflateInternal with the cost_tile layout id, so the object returned is the
   * binding the default component creates for that layout, typed as this class.
   */
  public static ChartFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ChartFooterBinding>inflateInternal(inflater, R.layout.cost_tile, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
