/*
 * On every layout change of the view it observes, measures how far that view's bounds sit from
 * each edge of its parent and hands those insets to the fragment's meter reading view. If the view
 * rejects the insets, it throws.
 */
package app.meterreading2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.databinding.MeterReadingScanBinding
import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanFragment

class RegionOfInterestListener(private val fragment: MeterReadingScanFragment) : View.OnLayoutChangeListener {

    /**
     * Example: with a 1080x1920 parent and bounds left 100, top 200, right 980, bottom 1400, the
     * insets are (100, 200, 100, 520). The parent must be a ViewGroup and the binding a
     * MeterReadingScanBinding, or the casts throw.
     */
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Insets of the view's bounds relative to its parent
        val regionOfInterestInsets = Rect(left, top, (v.parent as ViewGroup).measuredWidth - right, (v.parent as ViewGroup).measuredHeight - bottom)
        val isSuccess = (fragment.requireBinding() as MeterReadingScanBinding).meterReadingView.setRegionOfInterestInsets(regionOfInterestInsets)
        // A false result becomes an exception thrown from inside the layout pass.
        if (!isSuccess) {
            throw IllegalArgumentException("regionOfInterestInsets is larger than the view or insets are negative")
        }
    }
}
