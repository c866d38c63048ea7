/*
 * Fills a two-bar consumption diagram from a ConsumptionDiagramViewModel: bar heights and colour,
 * formatted averages, the trend percentage, scale dates and scale values. The view model is read
 * as plain fields, not LiveData, so nothing is observed and onFieldChange always returns false.
 * Only setVariable (bit 0x1) and invalidateAll (bit 0x2) mark the binding dirty. executeBindings
 * then recomputes every text and flag in one block and writes all of them to the views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.i0_2;

import de.zalnolor.zuhauseplus.R;

import java.time.LocalDate;

import app.ui.common.LocalizedFormatter;
import app.util.QuatatoUtils;
import consumption.ConsumptionTrend;
import diagram.ConsumptionDiagramViewModel;
import unit.Energy;
import unit.Percentage;

public final class DiagramBinding extends ConsumptionDiagramBinding {

	/**
	 * Maps the ids of untagged layout views to slots 13 to 19 of the 20-slot array built by
	 * mapBindings.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();

	public long dirtyFlags = -1;

	static {
		viewIndexMap.put(R.id.diagram_center, 13);
		viewIndexMap.put(R.id.diagram_scale, 14);
		viewIndexMap.put(R.id.diagram_scale_start_indicator, 15);
		viewIndexMap.put(R.id.diagram_scale_center_indicator, 16);
		viewIndexMap.put(R.id.diagram_scale_end_indicator, 17);
		viewIndexMap.put(R.id.diagram_data_previous, 18);
		viewIndexMap.put(R.id.diagram_data_current, 19);
	}

	public DiagramBinding(final DataBindingComponent component, final View root) {
		// The array has to exist before the superclass constructor runs, and Java allows no
		// statement before super, so it is built here and passed through the private constructor.
		this(component, root, ViewDataBinding.mapBindings(component, root, 20, null, viewIndexMap));
	}

	private DiagramBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
		// The slot indices follow the superclass parameter list, not the layout order, so slot 7
		// goes first and slot 1 last.
		super(component, root, (View) bindings[7], (TextView) bindings[10],
				(TextView) bindings[9], (TextView) bindings[8], (View) bindings[4], (TextView) bindings[6],
				(TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[3],
				(TextView) bindings[11], (TextView) bindings[1]);

		// Slots 13 to 19 are cast but not stored in fields, so executeBindings never updates them.
		final Guideline diagramCenter = (Guideline) bindings[13];
		final ConstraintLayout diagramDataCurrentSection = (ConstraintLayout) bindings[19];
		final ConstraintLayout diagramDataPreviousSection = (ConstraintLayout) bindings[18];
		final View diagramScale = (View) bindings[14];
		final View diagramScaleCenterIndicator = (View) bindings[16];
		final View diagramScaleEndIndicator = (View) bindings[17];
		final View diagramScaleStartIndicator = (View) bindings[15];

		diagramDataCurrentTopLine.setTag(null);
		diagramDataCurrentValue.setTag(null);
		diagramDataCurrentYearHighValue.setTag(null);
		diagramDataCurrentYearHighlabel.setTag(null);
		diagramDataPreviousTopLine.setTag(null);
		diagramDataPreviousValue.setTag(null);
		diagramDataPreviousYearHighValue.setTag(null);
		diagramScaleCurrentMonthLabel.setTag(null);
		diagramScaleCurrentValue.setTag(null);
		diagramScaleMonthEndLabel.setTag(null);
		diagramScaleStartValue.setTag(null);
		energyConsumptionScaleEndValue.setTag(null);

		final ConstraintLayout root2 = (ConstraintLayout) bindings[0];
		root2.setTag(null);

		root.setTag(R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	protected final boolean onFieldChange(final int fieldId, final Object object, final int changeType) {
		switch(fieldId) {
			default: {
				return false;
			}
		}
	}

	@Override
	public final boolean setVariable(final int variableId, final Object value) {
		boolean variableSet = true;

		// Only id 16 is accepted; any other id returns false without touching viewModel or the
		// flags.
		if(16 == variableId) {
			viewModel = (ConsumptionDiagramViewModel) value;
			synchronized(this) {
				dirtyFlags |= 1L;
			}
			notifyPropertyChanged(16);
			requestRebind();
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	protected final void executeBindings() {
		long dirtyFlags;
		// The snapshot is cleared under the lock, so a setVariable that arrives during the view
		// updates schedules another pass rather than being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		final ConsumptionDiagramViewModel vm = viewModel;

		float currentBarHeight = 0.f;
		float previousBarHeight = 0.f;
		int currentBarColor = 0;
		int highlightColor = 0;
		boolean currentBarHigh = false;
		boolean currentBarLow = false;
		boolean previousBarHigh = false;
		boolean previousBarLow = false;
		String trendText = null;
		String currentAverageLowText = null;
		String currentAverageHighText = null;
		String previousAverageLowText = null;
		String previousAverageHighText = null;
		String startDateText = null;
		String middleDateText = null;
		String endDateText = null;
		String scaleStartValueText = null;
		String scaleEndValueText = null;

		// With no view model, every local keeps its default: heights 0, colour values 0, and null
		// dates, energies and trend, which the formatters and format strings then receive.
		if((0x3 & dirtyFlags) != 0) {
			Energy currentAverage = null;
			Energy previousAverage = null;
			Energy scaleStartValue = null;
			Energy scaleEndValue = null;
			LocalDate startDate = null;
			LocalDate middleDate = null;
			LocalDate endDate = null;
			ConsumptionTrend trend = null;

			if(vm != null) {
				currentBarHeight = vm.currentBarHeight;
				currentAverage = vm.currentAverage;
				highlightColor = vm.highlightColor;
				currentBarColor = vm.currentBarColor;
				middleDate = vm.middleDate;
				startDate = vm.startDate;
				endDate = vm.endDate;
				scaleEndValue = vm.scaleEndValue;
				scaleStartValue = vm.scaleStartValue;
				previousAverage = vm.previousAverage;
				trend = vm.trend;
				previousBarHeight = vm.previousBarHeight;
			}

			// Bars above half height show their average label in the alternative view.
			currentBarHigh = currentBarHeight > 0.5;
			final String currentAverageText = LocalizedFormatter.Factory.create(getRoot().getContext()).formatKilowattHours(currentAverage);
			middleDateText = LocalizedFormatter.Factory.create(getRoot().getContext()).formatDate(middleDate);
			startDateText = LocalizedFormatter.Factory.create(getRoot().getContext()).formatDate(startDate);
			endDateText = LocalizedFormatter.Factory.create(getRoot().getContext()).formatDate(endDate);
			scaleEndValueText = LocalizedFormatter.Factory.create(getRoot().getContext()).formatKilowattHours(scaleEndValue);
			scaleStartValueText = LocalizedFormatter.Factory.create(getRoot().getContext()).formatKilowattHours(scaleStartValue);
			final String previousAverageText = LocalizedFormatter.Factory.create(getRoot().getContext()).formatKilowattHours(previousAverage);
			// Example: a previousBarHeight of 0.5 is not above 0.5, so previousBarHigh is false
			// and previousBarLow true; at 0.51 the two flip.
			previousBarHigh = previousBarHeight > 0.5;
			// A null trend yields a null Percentage, which is handed unchanged to
			// formatPercentage.
			final Percentage trendValue = trend != null ? trend.percentChange : null;
			currentBarLow = !currentBarHigh;
			// Each average is formatted once and placed into unit_per_month_average_short for both
			// of its labels. The two labels of a bar therefore carry the same text and differ only
			// in the flag passed to setVisibleOrGone.
			currentAverageLowText = diagramDataCurrentYearHighValue.getResources().getString(R.string.unit_per_month_average_short, currentAverageText);
			currentAverageHighText = diagramDataCurrentYearHighlabel.getResources().getString(R.string.unit_per_month_average_short, currentAverageText);
			previousAverageHighText = diagramDataPreviousYearHighValue.getResources().getString(R.string.unit_per_month_average_short, previousAverageText);
			previousAverageLowText = diagramDataPreviousValue.getResources().getString(R.string.unit_per_month_average_short, previousAverageText);
			previousBarLow = !previousBarHigh;
			trendText = LocalizedFormatter.Factory.create(getRoot().getContext()).formatPercentage(trendValue);
		}

		// This mask repeats the one above, so the views are written exactly when their values were
		// just recomputed.
		if((dirtyFlags & 0x3) != 0) {
			// The view model holds a colour resource; without one the bar gets no colour.
			i0_2.i0(this.diagramDataCurrentTopLine, currentBarColor == 0 ? 0 : ContextCompat.getColor(getRoot().getContext(), currentBarColor));
			i0_2.k0(this.diagramDataCurrentTopLine, currentBarHeight);
			TextViewBindingAdapter.setText(this.diagramDataCurrentValue, trendText);
			// highlightColor is passed unchanged, whereas currentBarColor is first resolved
			// through ContextCompat.getColor.
			i0_2.o0(this.diagramDataCurrentValue, highlightColor);
			TextViewBindingAdapter.setText(this.diagramDataCurrentYearHighValue, currentAverageLowText);
			i0_2.o0(this.diagramDataCurrentYearHighValue, highlightColor);
			// Each pair of average labels gets opposite flags. For example, a currentBarHeight of
			// 0.7 passes true for diagramDataCurrentYearHighlabel and false for
			// diagramDataCurrentYearHighValue.
			QuatatoUtils.setVisibleOrGone(this.diagramDataCurrentYearHighValue, currentBarLow);
			TextViewBindingAdapter.setText(this.diagramDataCurrentYearHighlabel, currentAverageHighText);
			QuatatoUtils.setVisibleOrGone(this.diagramDataCurrentYearHighlabel, currentBarHigh);
			i0_2.k0(this.diagramDataPreviousTopLine, previousBarHeight);
			TextViewBindingAdapter.setText(this.diagramDataPreviousValue, previousAverageLowText);
			QuatatoUtils.setVisibleOrGone(this.diagramDataPreviousValue, previousBarLow);
			TextViewBindingAdapter.setText(this.diagramDataPreviousYearHighValue, previousAverageHighText);
			QuatatoUtils.setVisibleOrGone(this.diagramDataPreviousYearHighValue, previousBarHigh);
			TextViewBindingAdapter.setText(this.diagramScaleCurrentMonthLabel, middleDateText);
			TextViewBindingAdapter.setText(this.diagramScaleCurrentValue, scaleEndValueText);
			TextViewBindingAdapter.setText(this.diagramScaleMonthEndLabel, endDateText);
			TextViewBindingAdapter.setText(this.diagramScaleStartValue, scaleStartValueText);
			TextViewBindingAdapter.setText(this.energyConsumptionScaleEndValue, startDateText);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// 0x2 falls inside the 0x3 mask, so a full invalidation reruns the same single block
			// as a view-model change; the constructor relies on this for its first pass.
			dirtyFlags = 0x2;
		}
		requestRebind();
	}
}
