/*
 * Handles debounced clicks on the cost info icon. When the tile has a presenter, it tracks the tap
 * and passes that presenter's FenneTro data to its callbacks. With no presenter, a click does
 * nothing.
 */
package app.fennetro

import android.view.View
import app.tracking2.TrackingEvent
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro

class CostInfoIconClickListener(private val tile: FenneTro) :
    DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        tile.presenter?.run {
            callbacks.trackEvent(TrackingEvent.COST_CONSUMPTION_COST_INFO_ICON_TAP)
            callbacks.showFenneTroData(fenneTroData)
        }
    }
}
