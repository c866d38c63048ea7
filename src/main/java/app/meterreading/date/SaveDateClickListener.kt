/*
 * On the save tap, sets the presenter's selectedDateTime to defaultDateTime, passes its toString
 * text to the main view's showErrorDescription, and then shows the delete dialog.
 */
package app.meterreading.date

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment

class SaveDateClickListener(private val fragment: MeterReadingDateFragment) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        val presenter = fragment.presenter
        presenter.selectedDateTime = presenter.defaultDateTime()
        presenter.mainView.showErrorDescription(presenter.selectedDateTime.toString())
        presenter.mainView.showDeleteDialog()
    }
}
