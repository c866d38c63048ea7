/*
 * Uploads meter readings that were saved offline and queued in the SYNC state, then refreshes
 * contract and billing data and broadcasts that the sync finished. doWork loads every stored
 * offline reading and resolves the contract for each queued one. Each upload runs blocking on the
 * worker thread. Each result is written back to the offline repository as SUCCESS or ERROR, and a
 * failure also builds an error event kept in lastError. Exceptions that leave the loop are turned
 * into WorkManager results: API errors end with success plus a broadcast carrying lastError, I/O
 * errors ask for a retry, and other runtime errors retry unless their cause is an API error.
 */
package de.zalnolor.featuresyncofflinemeterreading

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.contract3.Contract
import app.logging.AppLogger
import app.meter.CounterType
import app.meter.OfflineMeterReading
import app.meter.OfflineMeterReadingState
import app.meter.SaveMeterReadingInformation
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.net.UnknownHostException
import java.time.Instant

/**
 * The constructor takes repositories beyond Context and WorkerParameters, so instances are built
 * through an implementation of Factory rather than by WorkManager's default reflective creation.
 */
@Keep
class SyncOfflineMeterReadingsWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val meterReadingsRepository: app.meterreading4.MeterReadingRepository,
    private val userSettingsStore: app.settings.UserPreferencesContract,
    private val tracker: app.tracking.TrackingController,
    private val dataInteractor: app.consumption.ContractDataSource,
    private val contractRepository: app.contract2.ContractSource,
    private val billingRepository: app.billing.BillingRepository,
    private val helpSupporter: app.help.HelpSupportView,
    private val offlineMeterReadingRepository: app.repository.MeterReadingRepository,
) : Worker(appContext, workerParameters) {

    companion object {
        private const val TASK_TAG = "SaveMeterReading"

        // The worker's class name under the former package name as well as the current one.
        @JvmField
        val WORKER_CLASS_NAMES: Set<String> = setOf(
            "de.zalnolor.feature_sync_offline_meterreading.SyncOfflineMeterReadingsWorker",
            SyncOfflineMeterReadingsWorker::class.java.canonicalName!!,
        )
    }

    interface Factory {
        fun create(context: Context, workerParameters: WorkerParameters): SyncOfflineMeterReadingsWorker
    }

    /**
     * Holds the event built for the most recent failed upload in this run. It is attached to the
     * finish broadcast when an API error ends doWork, and is null if no upload has failed yet.
     */
    private var lastError: ApiEventSaveMeterReading? = null

    /**
     * Only a matching API code marks the reading SUCCESS. For any other code the stored reading
     * keeps its SYNC state, so a later run picks it up again.
     */
    private fun handleSuccess(offlineMeterReading: OfflineMeterReading, hasContract: Boolean, apiCode: String?) {
        // API code reported for a saved meter reading
        if (apiCode == "1011") {
            tracker.logEvent(app.tracking2.TrackingEvent.METER_READINGS_SAVE_OFFLINE_SUCCESS_CUSTOMER)
            offlineMeterReading.state = OfflineMeterReadingState.SUCCESS
            // Blocks until the updated state is stored, so the next reading is handled only after
            // this write completes.
            offlineMeterReadingRepository.add(offlineMeterReading).blockingAwait()
        }
    }

    /**
     * Counts the stored contracts, where an empty Optional counts as none. For example, two
     * contracts give true, while one or zero give false.
     */
    private fun hasYelloMultiContracts(): Boolean {
        return contractRepository.getContracts()
            .map { it.orElse(mutableListOf()) }
            .flatMapObservable { list -> Observable.fromIterable(list) }
            .filter { _: Contract -> true }
            .count()
            .map { it > 1 }
            .blockingGet()
    }

    @Throws(IOException::class, ApiErrorException::class)
    private fun reloadMeterReadingsAndCurrentBillingPeriod() {
        var reloaded = false
        // A contract whose latest billing date is absent is skipped, and so is a null entry;
        // neither triggers a refresh.
        for (contract in dataInteractor.getContracts()) {
            if (contract != null) {
                if ((billingRepository.getLatestBillingDate(
                        contract.contractNumber
                    ).blockingGet() as java.util.Optional<*>).isPresent
                ) {
                    helpSupporter.addBreadcrumb("API: Aktuelle Rechnungsdaten laden")
                    dataInteractor.refreshContractData(contract)

                    helpSupporter.addBreadcrumb("API: Zählerstände laden")
                    dataInteractor.setActiveContract(contract.contractNumber)

                    // Written once for each refreshed contract, so the stored sync date ends as
                    // the time of the last one.
                    userSettingsStore.setSyncDate(Instant.now())
                    reloaded = true
                }
            }
        }
        // The data-free finish broadcast goes out only if at least one contract was refreshed.
        if (reloaded) {
            sendSyncFinishedEvent(null)
        }
    }

    private fun sendSyncFinishedEvent(apiEventSaveMeterReading: ApiEventSaveMeterReading?) {
        val intent =
            Intent(applicationContext.getString(R.string.event_sync_finished))
        // The event extra is added only for a failed run; a null argument sends the bare action.
        apiEventSaveMeterReading?.let {
            intent.putExtra(
                applicationContext.getString(R.string.event_sync_finished_data),
                apiEventSaveMeterReading
            )
        }
        // Setting the package limits delivery to receivers inside this app.
        intent.`package` = applicationContext.applicationContext.packageName

        applicationContext.sendOrderedBroadcast(intent, null)
    }

    override fun doWork(): ListenableWorker.Result {
        // An empty Optional becomes an empty list. The loop then does nothing, but the reload
        // below still runs.
        val offlineMeterReadings =
            offlineMeterReadingRepository.observeAll().blockingGet().orElse(ArrayList())
        try {
            for (offlineMeterReading in offlineMeterReadings) {
                // Readings already marked SUCCESS or ERROR are not uploaded again by this worker.
                if (offlineMeterReading.state == OfflineMeterReadingState.SYNC) {
                    val contractOptional =
                        contractRepository.getContract(offlineMeterReading.contractNumber).blockingGet()
                    val contract: Contract?
                    val hasContract: Boolean
                    if (contractOptional.isPresent) {
                        contract = contractOptional.get()
                        hasContract = true
                    } else {
                        contract = null
                        hasContract = false
                    }
                    // A reading whose contract is not stored locally is marked ERROR and persisted
                    // without any upload attempt.
                    if (contract == null) {
                        offlineMeterReading.state = OfflineMeterReadingState.ERROR
                        offlineMeterReadingRepository.add(offlineMeterReading).blockingAwait()
                        continue
                    }
                    helpSupporter.addBreadcrumb("API: Zählerstand speichern")
                    // blockingGet waits for the upload and rethrows its failure. That ends the
                    // loop, so later readings wait for the next run.
                    meterReadingsRepository.saveMeterReadings(
                        hasContract,
                        contract!!,
                        hasYelloMultiContracts(),
                        offlineMeterReading.createdAt,
                        offlineMeterReading.isForceSave,
                        "",
                        false,
                        offlineMeterReading.counterRecords,
                        offlineMeterReading.inputType,
                    )
                        .doOnSuccess { result: SaveMeterReadingInformation ->
                            handleSuccess(offlineMeterReading, hasContract, result.apiCode)
                        }
                        .doOnError { error ->
                            if (error is UnknownHostException) {
                                // Thrown before any error state is written, so on a host lookup
                                // failure the reading stays SYNC.
                                throw IOException("No Internet")
                            }
                            val counterRecords = offlineMeterReading.counterRecords
                            // Needs at least one counter record. With one record the second value
                            // is 0, its obis code is null and the type is SINGLE_COUNTER; with
                            // exactly two records the type is DOUBLE_COUNTER.
                            val apiEvent = ApiEventSaveMeterReading(
                                counterRecords.first().value,
                                counterRecords.getOrNull(1)?.value ?: 0,
                                offlineMeterReading.createdAt.atStartOfDay().toString(),
                                offlineMeterReading.meterNumber,
                                offlineMeterReading.contractNumber,
                                if (counterRecords.size == 2) CounterType.DOUBLE_COUNTER else CounterType.SINGLE_COUNTER,
                                counterRecords.first().obisCode,
                                counterRecords.getOrNull(1)?.obisCode,
                                offlineMeterReading.isForceSave,
                            )
                            lastError = apiEvent
                            // An API error gives a status message from the response via
                            // getStatusMessage, while any other error falls back to the
                            // exception's message.
                            val statusMessage = if (error is ApiErrorException) {
                                apiEvent.apiError = error.apiError as ApiResponseSaveMeterReading
                                error.apiError.apiCode
                                apiEvent.getStatusMessage(applicationContext)
                            } else {
                                error.message
                            }
                            tracker.logEventWithValue(app.tracking2.TrackingEvent.METER_READINGS_SAVE_OFFLINE_ERROR_CUSTOMER, error.message)
                            // The reading is stored as ERROR together with that message, so this
                            // worker will not upload it again.
                            offlineMeterReading.errorDescription = statusMessage
                            offlineMeterReading.state = OfflineMeterReadingState.ERROR
                            offlineMeterReadingRepository.add(offlineMeterReading).blockingAwait()
                        }
                        .blockingGet()
                }
            }
            // Reached only when every queued reading was handled without an exception escaping.
            reloadMeterReadingsAndCurrentBillingPeriod()
        } catch (e: ApiErrorException) {
            // The run counts as done, and the broadcast carries the last failed reading so the app
            // can show its error.
            AppLogger.instance.error(e)
            sendSyncFinishedEvent(lastError)
            return ListenableWorker.Result.success()
        } catch (e: IOException) {
            // Retried later by WorkManager; readings still in SYNC are picked up again then.
            AppLogger.instance.error(e)
            return ListenableWorker.Result.retry()
        } catch (e: RuntimeException) {
            AppLogger.instance.error(e)
            // A runtime exception wrapping an API error is treated like the direct
            // ApiErrorException case above.
            if (e.cause is ApiErrorException) {
                sendSyncFinishedEvent(lastError)
                return ListenableWorker.Result.success()
            }
            return ListenableWorker.Result.retry()
        }
        return ListenableWorker.Result.success()
    }
}
