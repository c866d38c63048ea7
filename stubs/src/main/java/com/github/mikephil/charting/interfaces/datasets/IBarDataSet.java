// Stand-in for MPAndroidChart's IBarDataSet (MPAndroidChart is not served): what the chart reads
// from a set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import f9.c_2;

public interface IBarDataSet {
    int getEntryCount();

    c_2 getEntryForIndex(int index);

    boolean isHighlightEnabled();
}
