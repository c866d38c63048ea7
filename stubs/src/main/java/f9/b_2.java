// Stand-in for MPAndroidChart's BarDataSet (shrunk name f9.b_2; MPAndroidChart is not served): the
// bars of one data set. Shrunk fields as the app sets them: j draws values, d the axis the set is
// scaled against, e lets a tap highlight a bar, x the highlight alpha.
package f9;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class b_2 implements IBarDataSet {
    private final List<? extends c_2> entries;
    public boolean j = true;
    public YAxis.AxisDependency d = YAxis.AxisDependency.LEFT;
    public boolean e = true;
    public int x = 120;

    public b_2(List<? extends c_2> entries) {
        this.entries = entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public c_2 getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public boolean isHighlightEnabled() {
        return e;
    }
}
