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
