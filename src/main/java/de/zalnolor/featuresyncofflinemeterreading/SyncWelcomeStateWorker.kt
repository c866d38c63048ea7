/*
 * Refreshes the welcome-monitor state for the contract of every item the provider lists and
 * broadcasts each result within the app. For one contract, syncDalmeZoData reads the previously
 * stored state, fetches the current one with a blocking call and sends both in an ordered
 * broadcast. doWork walks the items, logs an IOException for one contract and moves on to the
 * next.
 */
package de.zalnolor.featuresyncofflinemeterreading

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.logging.AppLogger
import de.zalnolor.zuhauseplus.R
import java.io.IOException
import java.util.Optional

@Keep
class SyncWelcomeStateWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val dalmeZoFetcher: items.ItemsProvider,
    private val dalmeZoRepository: welcome.WelcomeMonitorRepository
) : Worker(appContext, workerParameters) {

    companion object {
        private const val TASK_TAG = "SyncWelcomeState"

        // The worker's class name under the former package name as well as the current one.
        @JvmField
        val WORKER_CLASS_NAMES: Set<String> = setOf("de.zalnolor.feature_sync_offline_meterreading.SyncWelcomeStateWorker",
            SyncWelcomeStateWorker::class.java.canonicalName!!
        )
    }

    interface Factory {
        fun create(context: Context, workerParameters: WorkerParameters): SyncWelcomeStateWorker
    }

    /**
     * The fetched state is always attached, while the previous state is added only when the
     * repository has one.
     */
    private fun syncDalmeZoData(contractNumber: String) {
        val previousState: Optional<app.contract3.DalmeZoState> =
            dalmeZoRepository.getPreviousState(contractNumber).blockingGet()
        val localState = dalmeZoRepository.fetchState(contractNumber, true).blockingGet()

        val intent =
            Intent(applicationContext.getString(R.string.event_welcome_state_sync_finished))
        intent.putExtra(
            applicationContext.getString(R.string.event_welcome_state_sync_finished_data),
            localState
        )
        if (previousState.isPresent) {
            intent.putExtra(
                applicationContext.getString(R.string.event_welcome_state_sync_finished_data_prev),
                previousState.get()
            )
        }
        // Restricting the intent to this package keeps the broadcast inside the app.
        intent.`package` = applicationContext.packageName
        applicationContext.sendOrderedBroadcast(intent, null)
    }

    override fun doWork(): ListenableWorker.Result {
        for (dalmeZoState in dalmeZoFetcher.items) {
            // Catching per item lets one failing contract be logged without skipping the rest.
            // Exceptions other than IOException still leave doWork.
            try {
                syncDalmeZoData(dalmeZoState.contractNumber)
            } catch (e: IOException) {
                AppLogger.instance.error(e)
            }
        }
        return ListenableWorker.Result.retry()
    }

}
