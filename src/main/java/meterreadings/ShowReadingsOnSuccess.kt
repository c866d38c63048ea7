/*
 * Unpacks the Triple built by MeterReadingsTripleFactory, taking first, second and third as
 * offline readings, fetched readings and the problematic map. It then hands them to the
 * presenter's render, which picks content or the empty state.
 */
package meterreadings

import app.meter.MeterReading
import app.meter.OfflineMeterReading

internal class ShowReadingsOnSuccess(private val presenter: MeterReadingsPresenterImpl)
    : Function1<Triple<List<OfflineMeterReading>, List<MeterReading>, Map<String, Set<String>>?>, Unit> {

    override fun invoke(values: Triple<List<OfflineMeterReading>, List<MeterReading>, Map<String, Set<String>>?>) {

        val offlineMeterReadings = values.first
        val meterReadings = values.second
        val problematicReadings = values.third

        presenter.render(offlineMeterReadings, meterReadings, problematicReadings)
    }
}
