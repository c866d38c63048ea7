package app.meterreading.date

import app.invoicing.InvoicingUseCase
import app.meter.MeterReading
import app.meterreading5.MeterReadingView2
import app.util.DateTimeProvider
import java.time.LocalDate
import java.time.LocalDateTime

class MeterReadingDatePresenter(
    val mainView: MeterReadingView2,
    val dateView: DateView,
    val turnus: InvoicingUseCase,
    val lastMeterReading: MeterReading?,
    val minDate: LocalDate?,
    val turnusConclusionPeriodStart: LocalDate?,
    val turnusStartRestricted: Boolean,
    val hasSelectedMinDate: Boolean,
    val isDateChangeable: Boolean,
    val isTimeChangeable: Boolean,
    val dateTimeProvider: DateTimeProvider
) {

    /**
     * Starts null. SaveDateClickListener fills it with defaultDateTime().
     */
    var selectedDateTime: LocalDateTime? = null

    /**
     * The date screen passes whether today lies in the contract's delivery period as
     * turnusStartRestricted.
     */
    val isDeliveryPeriodOver: Boolean
        get() = !turnusStartRestricted

    /**
     * Invoicing of the billing period is completed as InvoicingUseCase.hasCompletedInvoicing tells
     * it for the last reading: the date screen passes the period's end as
     * turnusConclusionPeriodStart. Up to that end nothing is invoiced; more than 28 days after it
     * new readings go to the next period; in between a plausible reading from 30 days before the end
     * until 28 days after it completes the invoicing data.
     */
    val isInvoicingCompleted: Boolean
        get() {
            val turnusEnd = turnusConclusionPeriodStart ?: return false
            val today = dateTimeProvider.now().toLocalDate()
            if (!today.isAfter(turnusEnd)) {
                return false
            }
            if (today.isAfter(turnusEnd.plusDays(28L))) {
                return true
            }
            val reading = lastMeterReading ?: return false
            return reading.isPlausible &&
                !reading.date.isBefore(turnus.getInvoicingStartDate(turnusEnd)) &&
                !reading.date.isAfter(turnusEnd.plusDays(28L))
        }

    fun defaultDateTime(): LocalDateTime {
        val defaultDateTime = dateTimeProvider.now()

        // When unrestricted and a conclusion period start exists, this returns midnight of the day
        // before that start. Otherwise it returns the current local date-time.
        return if (!turnusStartRestricted) {
            // day before the turnus conclusion period starts
            turnusConclusionPeriodStart?.minusDays(1)?.atStartOfDay() ?: defaultDateTime
        } else defaultDateTime
    }
}
