/*
 * Packs the three zipped results into one Triple in the order offline readings, fetched readings,
 * problematic map. ShowReadingsOnSuccess later unpacks it in that same order.
 */
package meterreadings

import app.meter.MeterReading
import app.meter.OfflineMeterReading

internal object MeterReadingsTripleFactory : Function3<List<OfflineMeterReading>, List<MeterReading>, Map<String, Set<String>>?,
        Triple<List<OfflineMeterReading>, List<MeterReading>, Map<String, Set<String>>?>> {

    override fun invoke(
        offlineReadings: List<OfflineMeterReading>,
        readings: List<MeterReading>,
        problematicReadings: Map<String, Set<String>>?
    ) = Triple(offlineReadings, readings, problematicReadings)
}
