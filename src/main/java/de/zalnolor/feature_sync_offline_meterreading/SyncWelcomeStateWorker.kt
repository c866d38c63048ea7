/*
 * Compares the stored welcome monitor state of each contract with a freshly fetched one and
 * broadcasts both, so the UI can react to the change. doWork takes the monitor list and calls
 * syncDalmeZoData once per contract number. The stored state is read before the fresh fetch. An
 * IOException for one contract is logged and the loop moves on to the next; any other exception
 * ends the run.
 */
package de.zalnolor.feature_sync_offline_meterreading

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.zalnolor.zuhauseplus.R
import dm.ErrorReporter
import ki.DalmeZoFetcher
import v5.DalmeZoRepository
import java.io.IOException

@Keep
class SyncWelcomeStateWorker constructor(
    appContext: Context,
    workerParameters: WorkerParameters,
     private val dalmeZoFetcher: DalmeZoFetcher,
    private val dalmeZoRepository: DalmeZoRepository
) : Worker(appContext, workerParameters) {

    companion object {
        private const val TASK_TAG  = "SyncWelcomeState"
        @JvmField
        val WORKER_CLASS_NAMES: Set<String> =
            setOf(SyncWelcomeStateWorker::class.java.name, SyncWelcomeStateWorker::class.java.canonicalName!!)

    }

    /**
     * Loads the stored and the freshly fetched welcome monitor state of a contract and sends both in an event to
     * allow the UI to update.
     */
    private fun syncDalmeZoData(contractNumber : String) {
        // Reading the stored state before the fetch captures the previous value for comparison.
        val previousWM =
            dalmeZoRepository.getDalmeZo(contractNumber).blockingGet()

                // try to fetch the last state of the contract
        val freshWM =
            dalmeZoRepository.fetchDalmeZo(contractNumber,true).blockingGet()

            val intent =
                Intent(applicationContext.getString(R.string.event_welcome_state_sync_finished))
            intent.putExtra(
                applicationContext.getString(R.string.event_welcome_state_sync_finished_data),
                freshWM
            )
            // The previous-state extra is added only when a stored value existed, so receivers
            // must handle its absence.
            if (previousWM.isPresent) {
                intent.putExtra(
                    applicationContext.getString(R.string.event_welcome_state_sync_finished_data_prev),
                    previousWM.get()
                )
            }
            intent.setPackage(applicationContext.packageName)
            applicationContext.sendOrderedBroadcast(intent, null)

    }

    override fun doWork(): Result {
        dalmeZoFetcher.fetchWelcomeMonitors().forEach {
            // The try wraps each contract on its own, so a network failure for one does not stop
            // the others.
            try {
                syncDalmeZoData(it.contractNumber)
            } catch (e: IOException) {
                ErrorReporter.logger.error(e)
                // ignore it
            }
        }
        return Result.retry()
    }

    interface WorkerFactory {
        fun create(
                appContext: Context,
                workerParameters : WorkerParameters
        ) : SyncWelcomeStateWorker

    }
}
