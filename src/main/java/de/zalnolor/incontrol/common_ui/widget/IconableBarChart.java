package de.zalnolor.incontrol.common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

public class IconableBarChart extends BarChart {

    public IconableBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void l() {
        // Same fixed setting of 60 on V and W before the base implementation runs
        V.I = 60;
        W.I = 60;
        // Both values have to be set before the base implementation runs so that it reads 60.
        super.l();
    }

}
