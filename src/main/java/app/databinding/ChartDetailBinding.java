package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.commonui.widget.CircularBarChart;
import de.zalnolor.incontrol.commonui.widget.slider.HorizontalNumberSlider;

/**
 * Holds the views of a chart detail layout, including a nested ToolbarBaseBinding for the included
 * toolbar; subclasses do the binding.
 */
public abstract class ChartDetailBinding extends ViewDataBinding {

	public static final int FLAG_NONE = 0;

	public final Button actionButton;
	public final CircularBarChart barChart;
	public final TextView captionView;
	public final LinearLayout detailsLayout;
	public final TextView footerText;
	public final LinearLayout footerLayout;
	public final ToolbarBaseBinding includedBinding;
	public final ImageButton infoButton;
	public final LinkableTextView linkText;
	public final StateMessageView messageView;
	public final HorizontalNumberSlider numberSlider;
	public final Button primaryButton;
	public final TextView subtitleView;
	public final TextView titleView;
	public final TextView valueView;

	/**
	 * The parameter order differs from the field order: subtitleView is fourth and includedBinding
	 * is last. Same-typed arguments, such as the TextViews or Buttons, would swap silently if
	 * passed out of order.
	 */
	public ChartDetailBinding(final Object obj, final View root, final Button actionButton, final CircularBarChart barChart, final TextView captionView,
			final TextView subtitleView, final LinearLayout detailsLayout, final TextView titleView, final StateMessageView messageView,
			final ImageButton infoButton, final LinkableTextView linkText, final TextView valueView,
			final LinearLayout footerLayout, final TextView footerText, final Button primaryButton, final HorizontalNumberSlider numberSlider, final ToolbarBaseBinding includedBinding) {
		// Reserves one local field slot for subclasses.
		super(1, root, obj);

		this.actionButton = actionButton;
		this.barChart = barChart;
		this.captionView = captionView;
		this.detailsLayout = detailsLayout;
		this.footerText = footerText;
		this.footerLayout = footerLayout;
		this.includedBinding = includedBinding;
		this.infoButton = infoButton;
		this.linkText = linkText;
		this.messageView = messageView;
		this.numberSlider = numberSlider;
		this.primaryButton = primaryButton;
		this.subtitleView = subtitleView;
		this.titleView = titleView;
		this.valueView = valueView;
	}
}
