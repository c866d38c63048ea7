// Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not served): a vertical axis. Shrunk
// fields that the app sets: I the axis's minimum width in dp, which the chart keeps free beside the
// bars; y and K, which nothing here reads.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    public float I;
    public boolean y = true;
    public int K;
}
