/*
 * Opens the date picker with bounds in epoch milliseconds. The upper bound is the presenter's
 * defaultDateTime. Once today has reached the period conclusion date, the lower bound is the later
 * of the first possible reading date and the invoicing start date; before that, or without a
 * conclusion date, it is the first possible reading date. The picker starts at selectedDateTime,
 * or at the default when none is set.
 */
package app.meterreading.date

import android.view.View
import app.ui.common.DebouncedClickListener
import app.util.DateTimeProvider
import app.util.getZone
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment
import java.time.Instant
import java.time.LocalDate

class ShowDatePickerClickListener(private val fragment: MeterReadingDateFragment) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        val presenter = fragment.presenter
        val datePickerDate = presenter.defaultDateTime()

        // The offset comes from getZone's rules at that local time, so daylight saving is taken
        // into account.
        val maxDate = datePickerDate.toInstant(getZone().rules.getOffset(datePickerDate)).toEpochMilli()

        // Without minDate the fallback is the epoch date in getZone, which leaves the lower end
        // practically open; when hasSelectedMinDate is set and a last reading exists, that
        // reading's date replaces it.
        var firstPossibleMeterReadingDate = presenter.minDate ?: LocalDate.from(Instant.EPOCH.atZone(getZone()))
        presenter.lastMeterReading?.let {
            if (presenter.hasSelectedMinDate) {
                firstPossibleMeterReadingDate = it.date
            }
        }

        val minDate = presenter.turnusConclusionPeriodStart?.let {
            if (!DateTimeProvider.today().isBefore(it)) {
                val turnusStartDate = presenter.turnus.getInvoicingStartDate(it)
                if (turnusStartDate.isAfter(firstPossibleMeterReadingDate))
                    turnusStartDate.atStartOfDay()
                else firstPossibleMeterReadingDate.atStartOfDay()
            } else firstPossibleMeterReadingDate.atStartOfDay()
        } ?: firstPossibleMeterReadingDate.atStartOfDay()
        // Converted the same way as the upper bound, so both limits use the same zone rules.
        val minDateMilli = minDate.toInstant(getZone().rules.getOffset(minDate)).toEpochMilli()

        presenter.dateView.showDatePicker((presenter.selectedDateTime ?: datePickerDate).toString(), minDateMilli, maxDate)
    }
}
