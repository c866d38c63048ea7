/*
 * Returns a new list holding only the readings whose contractNumber equals the given one, in their
 * original order. An empty input or no match gives an empty list.
 */
package meterreadings

import app.meter.OfflineMeterReading

internal class ContractNumberFilter(val contractNumber: String) : Function1<List<OfflineMeterReading>, List<OfflineMeterReading>> {
    override fun invoke(readings: List<OfflineMeterReading>): List<OfflineMeterReading> {
        val filtered = ArrayList<OfflineMeterReading>()
        for (reading in readings) {
            if (reading.contractNumber == contractNumber) {
                filtered.add(reading)
            }
        }
        return filtered
    }
}
