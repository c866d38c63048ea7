/*
 * Holds the legend's settings: the entries to draw, layout numbers such as form size and entry
 * spacing, and three lists for computed entries, labels and colors. The constructor starts with no
 * entries and replaces the inherited text size and offsets with dp values converted to pixels.
 */
package app.chart;

import java.util.ArrayList;

import chartutil.ChartMetrics;

/**
 * The legend of the chart.
 */
public final class Legend extends AxisBase {

    /**
     * Starts as an empty array rather than null, so a new legend has zero entries and can be
     * iterated at once.
     */
    public LegendEntry[] entries;

    public int formStyle = 1;

    public int horizontalAlignment = 3;

    public int verticalAlignment = 1;

    public int orientation = 1;

    public int maxEntriesPerColumn = 4;

    public float formSize = 8f;

    public float formLineWidth = 3f;

    public float xEntrySpace = 6f;

    public float yEntrySpace = 5f;

    public float formToTextSpace = 3f;

    public float maxWidthRatio = 0.95f;

    public float notSupportPixelWidth = 0f;

    public float xOffset2 = 0f;

    public ArrayList computedEntries = new ArrayList<>(16);
    public ArrayList computedLabels = new ArrayList<>(16);
    public ArrayList computedColors = new ArrayList<>(16);

    public Legend() {
        super();
        // 默认图例集合
        entries = new LegendEntry[0];

        // 初始化图例文案大小
        this.textSize = ChartMetrics.dpToPx(10f);
        // 图例x轴间隔
        this.xOffset = ChartMetrics.dpToPx(5f);
        // 图例y轴间隔
        this.yOffset = ChartMetrics.dpToPx(3f);
    }
}
