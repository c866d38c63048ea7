package app.databinding;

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
 * Abstract holder for the views of the energy chart layout. Subclasses pass the views in, and
 * every field is assigned once, in the constructor.
 */
public abstract class EnergyChartBinding extends ViewDataBinding
{
    public static final int BASE_INDEX;

    public final FrameLayout leftFrame;

    public final FrameLayout rightFrame;

    public final TextView titleText;

    public final TextView subtitleText;

    public final EnergyTextView energyText;

    public final Table table;

    public final LinearLayout container;

    public final InfoFooter footer;

    public final IconableBarChart chart;

    /**
     * This field is set from the root2 argument, not from the root view handed to the superclass.
     */
    public final ConstraintLayout contentLayout;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView unitText;

    static
    {
        BASE_INDEX = 0;
    }

    /**
     * Many of these arguments share a type, so swapping two TextViews or two FrameLayouts compiles
     * but binds the wrong views. Keep the order.
     */
    public EnergyChartBinding(Object bindingComponent, View root, FrameLayout leftFrame,
            FrameLayout rightFrame, TextView titleText, TextView subtitleText,
            EnergyTextView energyText, Table table, LinearLayout container, InfoFooter footer,
            IconableBarChart chart, ConstraintLayout root2, TextView valueText, TextView labelText,
            TextView unitText)
    {
        // The binding component comes last in this super call, although it is the first parameter
        // here.
        super(bindingComponent, root, BASE_INDEX);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.energyText = energyText;
        this.table = table;
        this.container = container;
        this.footer = footer;
        this.chart = chart;
        this.contentLayout = root2;
        this.valueText = valueText;
        this.labelText = labelText;
        this.unitText = unitText;
    }

}
