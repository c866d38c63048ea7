/*
 * Handles the date screen's cancel tap through DebouncedClickListener by asking the fragment
 * presenter's main view to close the date picker.
 */
package app.meterreading.date

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment

class CancelDateClickListener(private val fragment: MeterReadingDateFragment) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        val presenter = fragment.presenter
        presenter.mainView.closeDatePicker()
    }
}
