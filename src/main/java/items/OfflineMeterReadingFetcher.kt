package items

import app.meter.OfflineMeterReading

/**
 * Reads the offline meter readings stored for one contract (readings saved while the server could
 * not be reached, waiting for their upload).
 */
interface OfflineMeterReadingFetcher {
    fun countReadings(contractNumber: String): Int

    fun countErrors(contractNumber: String): Int

    fun findReadings(contractNumber: String): ArrayList<OfflineMeterReading>
}
