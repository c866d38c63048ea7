// Stand-in for MPAndroidChart's XAxis (MPAndroidChart is not served): the horizontal axis with its
// label formatter. I and H are shrunk fields that the app sets; nothing here reads them.
package com.github.mikephil.charting.components;

import g9.c_2;

public class XAxis extends AxisBase {
    public int I;
    public boolean H;
    private boolean centerAxisLabels;
    private c_2 valueFormatter = new c_2() {
    };

    public c_2 getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(c_2 valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }
}
