/*
 * Gives typed access to the views of the monthly consumption tile, among them a bar chart, two
 * scroll indicator frames, text views, a table and a footer. A subclass supplies every view to the
 * constructor, which hands the root view to ViewDataBinding and keeps the rest in final fields.
 * The static inflate method creates the matching binding through the data-binding runtime.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.EnergyTextView;
import de.zalnolor.incontrol.commonui.views.InfoFooter;
import de.zalnolor.incontrol.commonui.views.Table;
import de.zalnolor.incontrol.commonui.widget.IconableBarChart;

/**
 * Abstract holder for the views of the energy monthlyConsumptionBarChart layout. Subclasses pass the views in, and
 * every field is assigned once, in the constructor.
 */
public abstract class EnergyChartBinding extends ViewDataBinding
{
    /**
     * Given to ViewDataBinding as its count of observed local fields; 0 means this binding
     * registers no observables of its own.
     */
    public static final int BASE_INDEX;

    public final FrameLayout chartScrollIndicatorEnd;

    public final FrameLayout chartScrollIndicatorStart;

    public final TextView titleText;

    public final TextView subtitleText;

    public final EnergyTextView energyText;

    public final Table detailsTable;

    public final LinearLayout container;

    public final InfoFooter footer;

    public final IconableBarChart monthlyConsumptionBarChart;

    public final ConstraintLayout chartLayout;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView prompt;

    static
    {
        BASE_INDEX = 0;
    }

    /**
     * Each argument is stored as given, with no null checks, so a view absent from the layout
     * leaves its field null. The ConstraintLayout arrives as root2 and becomes chartLayout, while
     * the plain root View goes to the superclass, so the two need not be the same object.
     */
    public EnergyChartBinding(Object bindingComponent, View root, FrameLayout chartScrollIndicatorEnd,
            FrameLayout chartScrollIndicatorStart, TextView titleText, TextView subtitleText,
            EnergyTextView energyText, Table detailsTable, LinearLayout container, InfoFooter footer,
            IconableBarChart monthlyConsumptionBarChart, ConstraintLayout root2, TextView valueText, TextView labelText,
            TextView prompt)
    {
        super(bindingComponent, root, BASE_INDEX);
        this.chartScrollIndicatorEnd = chartScrollIndicatorEnd;
        this.chartScrollIndicatorStart = chartScrollIndicatorStart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.energyText = energyText;
        this.detailsTable = detailsTable;
        this.container = container;
        this.footer = footer;
        this.monthlyConsumptionBarChart = monthlyConsumptionBarChart;
        this.chartLayout = root2;
        this.valueText = valueText;
        this.labelText = labelText;
        this.prompt = prompt;
    }

    /**
     * Inflates R.layout.monthly_consumption_tile with the default DataBindingComponent. When
     * attachToRoot is false, root only lends layout parameters and the view is not added to it.
     */
    public static EnergyChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<EnergyChartBinding>inflateInternal(inflater, R.layout.monthly_consumption_tile, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
