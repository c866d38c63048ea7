/*
 * Answers per-contract counts of offline meter readings by taking a snapshot of all readings and
 * filtering it by contract number. Each call blocks its thread on blockingGet until the repository
 * delivers. An empty Optional means no readings, so each method then returns 0 or an empty list.
 */
package app.meterreading

import app.meter.OfflineMeterReading
import app.meter.OfflineMeterReadingState
import app.repository.MeterReadingRepository
import items.OfflineMeterReadingFetcher

class MeterReadingCounter(private val repository: MeterReadingRepository) : OfflineMeterReadingFetcher {

    override fun countReadings(contractNumber: String): Int {
        return findReadings(contractNumber).count()
    }

    override fun countErrors(contractNumber: String): Int {
        val capturedMeterReadings = repository.observeAll()
            .blockingGet()
            .orElse(ArrayList())

        return capturedMeterReadings
            .count { it.state == OfflineMeterReadingState.ERROR && it.contractNumber == contractNumber }
    }

    override fun findReadings(contractNumber: String): ArrayList<OfflineMeterReading> {
        val readingsOptional = repository.observeAll()
            .blockingGet()

        return if (readingsOptional.isPresent) {
            readingsOptional.get()
                .filterTo(ArrayList()) { it.contractNumber == contractNumber }
        } else {
            ArrayList()
        }
    }
}
