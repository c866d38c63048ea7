/*
 * One legend item holding a label, form color, size, line width, dash effect and text color. The
 * six-argument constructor sets all of them at once, and the no-argument one leaves the field
 * defaults.
 */
package app.chart;

import android.graphics.DashPathEffect;

/**
 * An entry in the legend.
 */
public final class LegendEntry {
    /** the label for the legend entry */
    public String label;

    public int formColor = 3;

    /** the size of the form */
    public float formSize = Float.NaN;

    /**
     * NaN until a value is given, like formSize, so an unset width can be told apart from zero.
     */
    public float formLineWidth = Float.NaN;

    public DashPathEffect formLineDashEffect = null;

    public int textColor = 1122867;

    public LegendEntry(
            String label, int formColor, float formSize,
            float formLineWidth, DashPathEffect formLineDashEffect, int textColor) {
        this.label = label;
        this.formColor = formColor;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formLineDashEffect = formLineDashEffect;
        this.textColor = textColor;
    }

    public LegendEntry() {
        super();
    }
}
