/*
 * A value axis whose constructor sets the vertical label offset to 4 dp, converted to pixels.
 */
package app.chart;

import chartutil.ChartMetrics;

public final class LeftYAxis extends ValueAxis {

    public int labelRotationAngle = 1;

    public boolean inverted = false;

    public int axisDependency = 1;

    public LeftYAxis() {
        super();
        this.yOffset = ChartMetrics.dpToPx(4f);
    }
}
