/*
 * Base binding of the consumption diagram: it keeps twelve view references and a view model slot
 * for a subclass to fill, and binds nothing itself. The zero passed to ViewDataBinding means this
 * base observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import diagram.ConsumptionDiagramViewModel;

/**
 * Holds the views of item_consumption_diagram that DiagramBinding binds: the two bars with their
 * value labels and the scale labels. The constructor takes the views in field-name order.
 */
public abstract class ConsumptionDiagramBinding extends ViewDataBinding {
    public final View diagramDataCurrentTopLine;
    public final TextView diagramDataCurrentValue;
    public final TextView diagramDataCurrentYearHighValue;
    public final TextView diagramDataCurrentYearHighlabel;
    public final View diagramDataPreviousTopLine;
    public final TextView diagramDataPreviousValue;
    public final TextView diagramDataPreviousYearHighValue;
    public final TextView diagramScaleCurrentMonthLabel;
    public final TextView diagramScaleCurrentValue;
    public final TextView diagramScaleMonthEndLabel;
    public final TextView diagramScaleStartValue;
    public final TextView energyConsumptionScaleEndValue;
    /**
     * Public and not final, and nothing in this class assigns it.
     */
    public ConsumptionDiagramViewModel viewModel;

    /**
     * Callers must pass the views in the parameter order. The TextViews share one type, so swapped
     * arguments still compile but put the values on the wrong labels; only the two top lines are
     * plain Views.
     */
    protected ConsumptionDiagramBinding(Object _bindingComponent, View _root, View diagramDataCurrentTopLine,
            TextView diagramDataCurrentValue, TextView diagramDataCurrentYearHighValue,
            TextView diagramDataCurrentYearHighlabel, View diagramDataPreviousTopLine,
            TextView diagramDataPreviousValue, TextView diagramDataPreviousYearHighValue,
            TextView diagramScaleCurrentMonthLabel, TextView diagramScaleCurrentValue,
            TextView diagramScaleMonthEndLabel, TextView diagramScaleStartValue,
            TextView energyConsumptionScaleEndValue) {
        super(_bindingComponent, _root, 0);
        this.diagramDataCurrentTopLine = diagramDataCurrentTopLine;
        this.diagramDataCurrentValue = diagramDataCurrentValue;
        this.diagramDataCurrentYearHighValue = diagramDataCurrentYearHighValue;
        this.diagramDataCurrentYearHighlabel = diagramDataCurrentYearHighlabel;
        this.diagramDataPreviousTopLine = diagramDataPreviousTopLine;
        this.diagramDataPreviousValue = diagramDataPreviousValue;
        this.diagramDataPreviousYearHighValue = diagramDataPreviousYearHighValue;
        this.diagramScaleCurrentMonthLabel = diagramScaleCurrentMonthLabel;
        this.diagramScaleCurrentValue = diagramScaleCurrentValue;
        this.diagramScaleMonthEndLabel = diagramScaleMonthEndLabel;
        this.diagramScaleStartValue = diagramScaleStartValue;
        this.energyConsumptionScaleEndValue = energyConsumptionScaleEndValue;
    }
}
