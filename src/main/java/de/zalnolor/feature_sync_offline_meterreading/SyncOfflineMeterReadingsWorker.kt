/*
 * Uploads meter readings stored offline in SYNC state and records each result on the stored
 * reading, then refreshes billing and reading data for monitors that already have a bill. doWork
 * walks the stored readings one at a time. For each reading it looks up the matching contract and
 * blocks on the save call. Success marks the reading SUCCESS; an error marks it ERROR with a
 * description. The error that was built last is kept in lastError, so an API failure can be
 * reported in the sync-finished broadcast. Any exception that escapes the loop stops the remaining
 * uploads and skips the refresh.
 */
package de.zalnolor.feature_sync_offline_meterreading

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.error_handling.ApiErrorException
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import com.bravara.zuhauseplus.model.meter.MeterReading
import cd.FeedbackPresenter
import c6.DalmeZoResponse
import dm.ErrorReporter
import f5.MeterReadingsRepository
import h5.OfflineMeterReadingRepository
import ji.AnalyticsTracker
import n5.UserSettingsStore
import p4.BillingRepository
import r4.ContractRepository
import sj.n_2
import wc.Tracker
import de.zalnolor.zuhauseplus.R
import java.io.IOException
import java.net.UnknownHostException
import java.time.Instant

@Keep
class SyncOfflineMeterReadingsWorker constructor(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val meterReadingsRepository: MeterReadingsRepository,
    private val userSettingsStore: UserSettingsStore,
    private val tracker: Tracker,
    private val dataInteractor: AnalyticsTracker,
    private val contractRepository: ContractRepository,
    private val billingRepository: BillingRepository,
    private val helpSupporter: FeedbackPresenter,
    private val offlineMeterReadingRepository: OfflineMeterReadingRepository
) : Worker(appContext, workerParameters) {

    companion object {
        private const val TASK_TAG  = "SaveMeterReading"
        /**
         * Holds the binary and canonical class names; for this top-level class they are equal, so
         * the set has one entry.
         */
        @JvmField
        val WORKER_CLASS_NAMES: Set<String> =
            setOf(SyncOfflineMeterReadingsWorker::class.java.name, SyncOfflineMeterReadingsWorker::class.java.canonicalName!!)
    }

    /**
     * Set by each failed save and read by the catch blocks in doWork, which broadcast the most
     * recent failure.
     */
    private var lastError : ApiEventSaveMeterReading? = null

    @Suppress("kotlin:S1994")
    override fun doWork(): Result {

        // An empty Optional becomes an empty list, so nothing is uploaded but the refresh after
        // the loop still runs.
        val meterReadings = offlineMeterReadingRepository.loadOfflineMeterReadings().blockingGet().orElse(ArrayList())

        // An exception thrown while handling one reading leaves the rest of the list unprocessed.
        // Those readings stay in SYNC and are picked up again on a later run.
        try {
            meterReadings.forEach { meterReading ->
                if (meterReading.state == MeterReading.State.SYNC) {

                    var chosenContract: DalmeZoResponse?
                    var yelloNet: Boolean

                    // get contract
                    contractRepository.loadContract(meterReading.contractAccountNumber).blockingGet().apply {
                        // The flag is true only when a contract exists for the reading's account
                        // number; otherwise the contract passed on is null.
                        yelloNet = this.isPresent
                        chosenContract = this.orElse(null)
                    }

                    helpSupporter.log("API: Zählerstand speichern")

                    // blockingGet makes each save finish, including its success or error handling,
                    // before the next reading is sent.
                    meterReadingsRepository.saveMeterReading(
                        yelloNet,
                        chosenContract,
                        hasYelloMultiContracts(),
                        meterReading.readingDateTime.toDateTime(),
                        meterReading.isForceSave,
                        reason = "",
                        skipInvoiceDateCheck = false,
                        meterReading.counterRecords,
                        meterReading.inputType
                    )
                            .doOnSuccess {
                                handleSuccess(meterReading, yelloNet, it.getApiCode())
                            }
                            .doOnError {
                                // Turning an unknown host into an IOException sends the run down
                                // the failure path instead of marking the reading as ERROR.
                                if (it is UnknownHostException) {
                                    throw IOException("No Internet")
                                }
                                val apiSaveMeterReading = ApiEventSaveMeterReading(
                                        meterReading.htValue,
                                        meterReading.ntValue,
                                        meterReading.readingDateTimeString,
                                        meterReading.meterNumber,
                                        meterReading.contractNumber,
                                        meterReading.meterType,
                                        meterReading.obisHt,
                                        meterReading.obisNt,
                                        meterReading.isForceSave
                                )
                                lastError = apiSaveMeterReading

                                val errorDescription: String?

                                if (it is ApiErrorException) {
                                    apiSaveMeterReading.setApiError(it.apiError as ApiResponseSaveMeterReading)
                                    errorDescription = apiSaveMeterReading.getStatusMessage(applicationContext)
                                } else {
                                    errorDescription = it.message
                                }
                                tracker.trackSaveError(it.message)

                                // Once the state leaves SYNC, later runs no longer resend this
                                // reading.
                                meterReading.apply {
                                    this.errorDescription = errorDescription
                                    state = MeterReading.State.ERROR
                                }
                                offlineMeterReadingRepository.save(meterReading).f()
                            }
                            .blockingGet()
                }
            }
            reloadMeterReadingsAndCurrentBillingPeriod()
        } catch (apiErrorException: ApiErrorException) {
            ErrorReporter.logger.error(apiErrorException)
            sendSyncFinishedEvent(lastError)
            return Result.success()
        } catch (e: IOException) {
            ErrorReporter.logger.error(e)
            return Result.failure()
        } catch (e: RuntimeException) {
            ErrorReporter.logger.error(e)
            if(e.cause is ApiErrorException ) {
                sendSyncFinishedEvent(lastError)
                return Result.success()
            }
            return Result.failure()
        }
        return Result.success()
    }

    /**
     * Only the API code "1011" counts as saved; any other code leaves the reading in SYNC, so a
     * later run sends it again.
     */
    private fun handleSuccess(meterReading: MeterReading, yelloNet: Boolean, status: String) {
        if (status == "1011") {

            tracker.trackSaveSuccess()

            meterReading.state = MeterReading.State.SUCCESS
            offlineMeterReadingRepository.save(meterReading).f()
        }
    }

    /**
     * Checks the number of the user's contracts.
     *
     * @return 'true' if the user has more than one contract, otherwise 'false'
     */
    private fun hasYelloMultiContracts(): Boolean {
        // An empty Optional becomes an empty list, giving a count of 0 and false; two contracts
        // give a count of 2 and true.
        return contractRepository.loadContracts()
                .map { it.orElse(ArrayList()) }
                .flatMapObservable { n_2.fromIterable(it) }
                .filter { _ -> true }
                .count()
                .map { it > 1 }
                .blockingGet()
    }

    /**
     * Fetches all welcome monitors and triggers a local data update for those with billing data. Sends an event to
     * allow the UI to update if any data was written.
     */
    private fun reloadMeterReadingsAndCurrentBillingPeriod() {
        // Null monitors and monitors with no latest bill are skipped. For example, with three
        // monitors where only one has a bill, exactly one is reloaded and a single broadcast with
        // no payload follows.
        var updatedSomeData = false

        dataInteractor.loadWelcomeMonitors().forEach { dalmeZoData ->
            if (dalmeZoData != null) {
                val hasAnyBills =
                        billingRepository.loadLatestBill(dalmeZoData.contractAccountNumber).blockingGet().isPresent
                if (hasAnyBills) {
                    helpSupporter.log("API: Aktuelle Rechnungsdaten laden")
                    dataInteractor.loadCurrentBillingData(dalmeZoData)
                    helpSupporter.log("API: Zählerstände laden")
                    dataInteractor.loadMeterReadings(dalmeZoData.contractAccountNumber)
                    // The last sync date is written again for every updated monitor, so it ends up
                    // with the time of the final one.
                    userSettingsStore.setLastSyncDate(Instant.now())
                    updatedSomeData = true
                }
            }
        }
        if (updatedSomeData)
            sendSyncFinishedEvent(null);
    }

    /**
     * Sends a broadcast with information, that the sync process has finished to allow the UI to update.
     */
    private fun sendSyncFinishedEvent(saveMeterReadingsApiEvent: ApiEventSaveMeterReading?) {
        // Receivers tell a plain finish from a failed save by whether the data extra is present.
        val intent =
                Intent(applicationContext.getString(R.string.event_sync_finished))
        if (saveMeterReadingsApiEvent != null) {
            intent.putExtra(
                    applicationContext.getString(R.string.event_sync_finished_data),
                    saveMeterReadingsApiEvent
            )
        }
        // Restricting the broadcast to the app's own package keeps it from reaching other apps.
        intent.setPackage(applicationContext.applicationContext.packageName)
        applicationContext.sendOrderedBroadcast(intent, null)
    }

    /**
     * Creates the worker from the two arguments WorkManager passes; the other constructor
     * dependencies have to come from the implementing class.
     */
    interface WorkerFactory {
        fun create(
                appContext: Context,
                workerParameters: WorkerParameters
        ): SyncOfflineMeterReadingsWorker
    }
}
