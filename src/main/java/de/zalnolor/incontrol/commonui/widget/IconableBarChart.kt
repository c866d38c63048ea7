/*
 * A BarChart subclass whose override of l assigns 60f to V.I and W.I before running the base
 * implementation.
 */
package de.zalnolor.incontrol.commonui.widget

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

class IconableBarChart(context: Context, attrs: AttributeSet?) : BarChart(context, attrs, 0) {
    override fun l() {
        V.I = 60f
        W.I = 60f

        super.l()
    }
}
