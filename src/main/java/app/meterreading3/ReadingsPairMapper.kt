package app.meterreading3

import app.invoicing.InvoicingState
import app.meter.ReadingInfo as MeterReading

/**
 * Used in [SaveMeterReadingsAction] and passes the invoicing result
 * through to the [SaveMeterReadingsSuccessHandler].
 */
internal class ReadingsPairMapper(private val result: InvoicingState?) :
    (List<MeterReading>) -> Pair<InvoicingState?, List<MeterReading>> {

    /**
     * The invoicing result comes first, so the success handler can test it together with the
     * readings.
     */
    override fun invoke(p1: List<MeterReading>): Pair<InvoicingState?, List<MeterReading>> {
        return Pair(result, p1)
    }
}
