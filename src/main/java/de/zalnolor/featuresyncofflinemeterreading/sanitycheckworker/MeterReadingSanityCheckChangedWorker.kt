package de.zalnolor.featuresyncofflinemeterreading.sanitycheckworker

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import de.zalnolor.zuhauseplus.R
import sanitycheck.MeterReadingSanityCheckChangedWorkerApi
import java.io.IOException

/**
 * Kept through shrinking and renaming so the class name WorkManager stored still resolves and
 * matches WORKER_CLASS_NAMES.
 */
@Keep
class MeterReadingSanityCheckChangedWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val sanityCheckLogic: MeterReadingSanityCheckChangedWorkerApi
) : Worker(appContext, workerParameters) {

    /**
     * Builds the worker with its sanityCheckLogic dependency, which the plain two-argument Worker
     * constructor cannot supply.
     */
    interface SanityCheckWorkerFactory {

        fun create(appContext: Context, workerParameters: WorkerParameters): MeterReadingSanityCheckChangedWorker
    }

    companion object {

        private const val TASK_TAG = "SanitycheckChangedTask"

        /**
         * Both the underscore package spelling and the canonical name are listed so either one
         * identifies this worker. canonicalName is non-null for a top-level class.
         */
        @JvmField
        val WORKER_CLASS_NAMES: Set<String> = setOf(
            "de.zalnolor.feature_sync_offline_meterreading.sanity_check_worker.MeterReadingSanityCheckChangedWorker",
            MeterReadingSanityCheckChangedWorker::class.java.canonicalName!!
        )
    }

    private fun sendSyncFinishedEvent() {
        with(applicationContext) {
            Intent(getString(R.string.event_sync_finished)).apply {
                // Limiting the intent to this app's package keeps the broadcast to the app's own
                // receivers.
                `package` = applicationContext.packageName
            }.also {
                sendOrderedBroadcast(it, null)
            }
        }
    }

    override fun doWork(): Result {
        var taskAction = BackgroundTaskAction.LOG_AND_SUCCESS

        sanityCheckLogic.run {

            // Blocking is allowed because doWork runs off the main thread. An empty Optional
            // becomes an empty list, which ends in LOG_AND_SUCCESS with no broadcast.
            val contracts = contractRepository
                .getContracts()
                .blockingGet().orElse(ArrayList())

            // taskAction is overwritten for each contract, so the last contract decides the
            // result. For example, [stop, retry] retries, while [retry, stop] succeeds and
            // broadcasts. A contract whose call threw ends the loop with a retry, so no later
            // contract overwrites its failure.
            for (contract in contracts) {
                try {
                    helpSupporter.addBreadcrumb("API: Zählerstände laden")

                    dataInteractor.setActiveContract(contract.contractNumber)

                    // Not yet handled, or removed in the API, ends this contract as
                    // SUCCESS_AND_STOP. The continue skips the retry assignment below.
                    if (!preferenceStore.isSanityCheckSyncPlausibleStateChangedHandled(contract.contractNumber)
                            || preferenceStore.isUnplausibleMeterReadingRemovedInApi(contract.contractNumber)
                    ) {
                        taskAction = BackgroundTaskAction.SUCCESS_AND_STOP
                        continue
                    }

                } catch (e: IOException) {
                    // failures lead to a retry of the whole run
                    taskAction = BackgroundTaskAction.LOG_AND_RETRY
                    break
                } catch (e: ApiErrorException) {
                    // failures lead to a retry of the whole run
                    taskAction = BackgroundTaskAction.LOG_AND_RETRY
                    break
                }
                // Reached when both checks pass.
                taskAction = BackgroundTaskAction.LOG_AND_RETRY
            }
        }
        return when (taskAction) {
            BackgroundTaskAction.SUCCESS_AND_STOP -> {
                sendSyncFinishedEvent()
                Result.success()
            }
            BackgroundTaskAction.LOG_AND_SUCCESS -> Result.success()
            BackgroundTaskAction.LOG_AND_RETRY -> Result.retry()
        }
    }
}
