/*
 * Runs as a side effect on a fetched raw list: the list is mapped to readings, and the result of
 * i0_2.F is compared with the cached reading. The outcome is written to the contract settings
 * store. Nothing is written when no contract is selected, or when that reading is not strictly
 * newer than the cached one. Source codes other than 2 and 6 set the operator dialog flag. Codes 2
 * and 6 record the remote reading time, unless the reading counts as added via the app.
 */
package app.meterreading4

import androidx.lifecycle.i0_2
import app.mapping2.MeterReadingMapper
import app.meter.MeterReading
import app.meter.ReadingInfo as MeterReadingCommon
import app.util.QuatatoUtils
import java.time.Instant
import java.util.Optional

/**
 * Compares the newest fetched reading with the cached one and, when it is newer,
 * updates the per-contract settings for the selected contract.
 */
class LatestReadingUpdater(
    val repository: MeterReadingRepository,
    val cachedLatestMeterReadingOpt: Optional<MeterReading>
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        val readings = MeterReadingMapper.toMeterReadings(list)
        val store = repository.contractSettingsStore
        val latestReading = i0_2.F(readings)
        val contractNumber = repository.userPreferences.selectedContract
        if (contractNumber != null) {
            var addedViaApp = false
            // If either Optional is empty the result is false, and equal date-times are not newer
            // because isAfter is strict.
            val isNewer = if (latestReading.isPresent && cachedLatestMeterReadingOpt.isPresent) {
                (latestReading.get() as MeterReadingCommon).dateTime
                    .isAfter((cachedLatestMeterReadingOpt.get() as MeterReadingCommon).dateTime)
            } else {
                false
            }
            if (isNewer) {
                val latest = latestReading.get() as MeterReadingCommon
                if (latest.source != 2 && latest.source != 6) {
                    store.setShouldShowMeterReadingAddedByOperatorDialog(contractNumber, true)
                } else {
                    val reading = latestReading.get() as MeterReadingCommon
                    if (reading.source == 2) {
                        val storedDate = store.getDateOfLatestMeterReadingAddedViaApp(contractNumber)
                        if (storedDate != null) {
                            // The reading counts as added via the app unless the stored date is before its date
                            addedViaApp = !QuatatoUtils.parseLocalDate(storedDate).isBefore(reading.dateTime.toLocalDate())
                        }
                    }
                    // Source 6, and source 2 without a stored app date, always reach this write.
                    if (!addedViaApp) {
                        val newest = latestReading.get() as MeterReadingCommon
                        // The reading's local date-time is placed in the zone from
                        // QuatatoUtils.getBerlinZone before it is converted to epoch milliseconds.
                        val epochMilli = Instant.from(newest.dateTime.atZone(QuatatoUtils.getBerlinZone())).toEpochMilli()
                        store.setRemotelyAddedCustomerMeterReadingDate(contractNumber, epochMilli)
                    }
                }
            }
        }
    }
}
