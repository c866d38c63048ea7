/*
 * Loads every contract's meter readings from the service and checks the reading repository for
 * sanity-check state. The result is reported through the worker result. doWork fetches the
 * contracts and walks them in order, turning each one into a SanityCheckResult. It then maps the
 * final outcome to a worker result. Only a CHANGED outcome sends the sync-finished broadcast.
 */
package de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bravara.zuhauseplus.data.appapi.model.error_handling.ApiErrorException
import de.zalnolor.zuhauseplus.R
import java.io.IOException
import sanitycheck.SanityCheckLogic
import sanitycheck.SanityCheckResult

/**
 * Keep stops code shrinking from removing or renaming the class. Besides the two Worker arguments,
 * the constructor needs a SanityCheckLogic, which supplies the repositories, service and logger
 * used below.
 */
@Keep
class MeterReadingSanityCheckChangedWorker(
        appContext: Context, workerParameters: WorkerParameters,
        private val sanityCheckLogic: SanityCheckLogic
) : Worker(appContext, workerParameters) {

    companion object {
        /**
         * Holds the literal class name and this class's canonical name; when both are equal the
         * set has a single entry.
         */
        @JvmField
        val WORKER_CLASS_NAMES =
                setOf(
                        "de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker.MeterReadingSanityCheckChangedWorker",
                        MeterReadingSanityCheckChangedWorker::class.java.canonicalName!!
                )

        private const val TASK_TAG = "SanitycheckChangedTask"
    }

    override fun doWork(): ListenableWorker.Result {
        // blockingGet waits on this worker's thread, and an empty Optional becomes an empty list,
        // which skips the loop and leaves NO_CHANGE.
        val contracts = sanityCheckLogic.contractRepository
                .getContracts()
                .blockingGet().orElse(ArrayList())
        // The outcome for the last contract decides the worker result, unless a call failed.
        var result = SanityCheckResult.NO_CHANGE
        for (contract in contracts) {
            result = try {
                sanityCheckLogic.logger.log("API: Z\u00e4hlerst\u00e4nde laden")
                sanityCheckLogic.meterReadingService.loadMeterReadings(contract.id)
                // Only a pending, unchanged check gives FAILED, and that does not stop the loop.
                // Example: contract A pending and unchanged gives FAILED, then contract B with no
                // pending check gives CHANGED, so the worker ends with CHANGED.
                if (!sanityCheckLogic.meterReadingRepository.hasPendingSanityCheck(contract.id) ||
                        sanityCheckLogic.meterReadingRepository.hasSanityCheckChanged(contract.id)) {
                    SanityCheckResult.CHANGED
                } else {
                    SanityCheckResult.FAILED
                }
            } catch (e: IOException) {
                // A failed call ends the loop, so no later contract overwrites the failure.
                result = SanityCheckResult.FAILED
                break
            } catch (e: ApiErrorException) {
                // An API error is treated the same as an I/O error.
                result = SanityCheckResult.FAILED
                break
            }
        }
        return when (result) {
            SanityCheckResult.FAILED -> ListenableWorker.Result.b_2()
            SanityCheckResult.NO_CHANGE -> ListenableWorker.Result.c_2()
            SanityCheckResult.CHANGED -> {
                sendSyncFinishedEvent()
                ListenableWorker.Result.c_2()
            }
        }
    }

    /**
     * The action comes from a string resource, and setting the package limits delivery to
     * receivers in this app; the null permission argument requires no receiver permission.
     */
    private fun sendSyncFinishedEvent() {
        applicationContext.sendOrderedBroadcast(
                Intent(applicationContext.getString(R.string.event_sync_finished)).apply {
                    `package` = applicationContext.applicationContext.packageName
                },
                null
        )
    }

    /**
     * Receives only the two WorkManager arguments, so an implementation has to provide the
     * SanityCheckLogic itself.
     */
    interface Factory {
        fun create(appContext: Context, workerParameters: WorkerParameters): MeterReadingSanityCheckChangedWorker
    }

}
