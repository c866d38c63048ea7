/*
 * Tracks which consumption bar is highlighted. a derives a month index from entry.b(), clears the
 * highlight on every bar renderer, sets it on that one bar, mirrors the index in the x-axis label
 * renderer and notifies the selection listener. The lateinit fields must be assigned before a
 * runs.
 */
package brinotia

import android.content.Context
import androidx.lifecycle.u_2
import chart.bar.RoundedBarRenderer
import com.github.mikephil.charting.charts.BarChart
import chartrenderer.XAxisLabelRenderer
import java.util.ArrayList

class BrinoTiaController(
    val context: Context,
    val isActive: Boolean
) : l9.d_2 {

    val colorProvider = u_2(context, isActive)

    lateinit var consumptionBars: ArrayList<RoundedBarRenderer>
    lateinit var xAxisLabelRenderer: XAxisLabelRenderer
    lateinit var chart: BarChart
    var selectionListener: BarSelectionListener? = null
    var upperBound: Float = 0f
    lateinit var monthStringsForIndex: Array<String>
    var monthLabels: Array<String>
        get() = monthStringsForIndex
        set(value) { monthStringsForIndex = value }

    override fun a(entry: f9.i_2, highlight: h9.c_2) {
        val x = entry.b()
        // Bar index wraps around the month labels
        val index = if (x < 0) 0 else x.toInt() % monthStringsForIndex.size

        // Example: with 12 month labels, 14.0 gives index 2 and -3.0 gives 0. An index that is not
        // below consumptionBars.size changes nothing.
        if (index >= 0 && index < consumptionBars.size) {
            for (consumptionBar in consumptionBars) {
                consumptionBar.highlighted = false
            }
            consumptionBars[index].highlighted = true

            xAxisLabelRenderer.highlightedIndex = index

            selectionListener?.onBarSelected(index)
        }
    }

    override fun b() {
    }

}
