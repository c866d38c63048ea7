package app.meterreading.date

import android.app.DatePickerDialog
import android.widget.DatePicker
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment
import java.time.LocalDate

/**
 * The day picked on the date screen becomes the selected date-time (its start of day): shown on
 * the screen and handed to the reading, as the default is when the screen opens. The picker counts
 * months from 0.
 */
class DatePickedListener(private val fragment: MeterReadingDateFragment) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val presenter = fragment.presenter
        presenter.selectedDateTime = LocalDate.of(year, month + 1, dayOfMonth).atStartOfDay()
        presenter.mainView.showErrorDescription(presenter.selectedDateTime.toString())
        presenter.dateView.showSelectedDate(presenter.selectedDateTime.toString())
    }
}
