/*
 * Declares the three calls that queue background meter-reading sync work.
 */
package worker.sync

interface MeterReadingSyncScheduler {
    fun scheduleWelcomeStateSync()
    fun scheduleSanityCheck()
    fun scheduleOfflineReadingsSync()
}
