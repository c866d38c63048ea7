package app.chart;

import android.graphics.Color;
import android.graphics.Typeface;

import chartutil.ChartMetrics;

/**
 * Common label settings. xOffset and yOffset start as an unscaled 5 here; subclasses replace them
 * with dpToPx values in their constructors.
 */
public abstract class AxisBase {

    /** flag indicating whether the component is enabled */
    public boolean enabled = true;

    /** the label text color */
    public int textColor = Color.BLACK;

    /** the label text size */
    public float textSize = ChartMetrics.dpToPx(10f);

    /**
     * the horizontal offset
     */
    public float xOffset = 5f;

    /**
     * the vertical offset
     */
    public float yOffset = 5f;

    /** the typeface used for the labels */
    public Typeface typeface = null;
}
