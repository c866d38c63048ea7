/*
 * Holds the fifteen view references of the adjust-installment layout binding: chart, slider,
 * buttons, texts, the installment-uncertain views and the included toolbar binding. A concrete
 * subclass passes all of them to the constructor and does the actual binding work.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public abstract class ChartDetailBinding extends ViewDataBinding {

	public static final int FLAG_NONE = 0;

	public final Button actionButton;
	public final CircularBarChart barChart;
	public final TextView titleView;
	public final LinearLayout detailsLayout;
	public final TextView footerText;
	public final LinearLayout footerLayout;
	/**
	 * Binding of the included toolbar layout, kept so callers can reach its views through this
	 * binding.
	 */
	public final ToolbarBaseBinding includedBinding;
	public final ImageButton infoButton;
	public final LinkableTextView installmentUncertainAction;
	public final StateMessageView messageView;
	public final HorizontalNumberSlider slider;
	public final Button primaryButton;
	public final TextView subtitleView;
	public final TextView valueView;
	public final TextView installmentUncertainText;

	public ChartDetailBinding(final Object obj, final View root, final Button actionButton, final CircularBarChart barChart, final TextView titleView,
			final TextView subtitleView, final LinearLayout detailsLayout, final TextView valueView, final StateMessageView messageView,
			final ImageButton infoButton, final LinkableTextView installmentUncertainAction, final TextView installmentUncertainText,
			final LinearLayout footerLayout, final TextView footerText, final Button primaryButton, final HorizontalNumberSlider slider, final ToolbarBaseBinding includedBinding) {
		// The 1 is the number of observable local field ids reserved in ViewDataBinding. Each view
		// argument is stored unchanged, even though the fields follow a different order from the
		// parameters.
		super(obj, root, 1);

		this.actionButton = actionButton;
		this.barChart = barChart;
		this.titleView = titleView;
		this.detailsLayout = detailsLayout;
		this.footerText = footerText;
		this.footerLayout = footerLayout;
		this.includedBinding = includedBinding;
		this.infoButton = infoButton;
		this.installmentUncertainAction = installmentUncertainAction;
		this.messageView = messageView;
		this.slider = slider;
		this.primaryButton = primaryButton;
		this.subtitleView = subtitleView;
		this.valueView = valueView;
		this.installmentUncertainText = installmentUncertainText;
	}

	/**
	 * Inflates R.layout.activity_adjust_installment with no parent and without attaching, using
	 * the default DataBindingComponent, and returns the result typed as this abstract class.
	 */
	public static ChartDetailBinding inflate(LayoutInflater inflater) {
		return ViewDataBinding.<ChartDetailBinding>inflateInternal(inflater, R.layout.activity_adjust_installment, null, false,
			DataBindingUtil.getDefaultComponent());
	}
}
