/*
 * Handles debounced clicks on the teaser action by calling showDeleteError on the
 * MeterReadingView2. The fragment's actionListener is read at click time, so whichever listener
 * the fragment holds then is used.
 */
package meterreading.teaser

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment

class TeaserActionClickListener(private val teaserFragment: MeterReadingScannerTeaserFragment) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        val actionListener = teaserFragment.actionListener
        actionListener.actions.showDeleteError()
    }
}
