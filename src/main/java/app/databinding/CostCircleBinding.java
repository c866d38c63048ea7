/*
 * Abstract binding for the cost circle layout. It keeps the center icon, the chart, the currency
 * amount view, the amount text, two legend items and a second icon in final fields, all supplied
 * by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.CurrencyTextView;
import de.zalnolor.incontrol.commonui.views.costcircle.CostCircleLegendItem;
import de.zalnolor.incontrol.commonui.widget.CircularBarChart;

public abstract class CostCircleBinding extends ViewDataBinding {
    public static final int UNSET_VALUE = 0;
    public final ImageView centerIcon;
    public final CircularBarChart chartView;
    public final CurrencyTextView currencyAmountView;
    public final TextView amountText;
    public final CostCircleLegendItem legendItemFirst;
    public final CostCircleLegendItem legendItemSecond;
    public final ImageView iconView;

    /**
     * The argument order differs from the field order: center icon, chart, first and second legend
     * item, icon, amount text, then currency view. A subclass must pass its views in exactly this
     * order or fields get the wrong views.
     */
    public CostCircleBinding(Object dataBindingComponent, View root, ImageView imageView, CircularBarChart circularBarChart, CostCircleLegendItem legendItemFirst, CostCircleLegendItem legendItemSecond, ImageView iconView, TextView amountText, CurrencyTextView currencyTextView) {
        super(dataBindingComponent, root, 0);
        this.centerIcon = imageView;
        this.chartView = circularBarChart;
        this.legendItemFirst = legendItemFirst;
        this.legendItemSecond = legendItemSecond;
        this.iconView = iconView;
        this.amountText = amountText;
        this.currencyAmountView = currencyTextView;
    }
}
