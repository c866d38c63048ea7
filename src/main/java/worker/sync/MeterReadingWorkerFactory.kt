/*
 * Lets WorkManager build the meter-reading workers and the Airship worker. For each class name
 * stored in a work request, it picks the matching factory and hands it the context and parameters.
 * Unknown names are logged and answered with null.
 */
package worker.sync

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.urbanairship.job.AirshipWorker
import de.zalnolor.featuresyncofflinemeterreading.SyncOfflineMeterReadingsWorker
import de.zalnolor.featuresyncofflinemeterreading.SyncWelcomeStateWorker
import de.zalnolor.featuresyncofflinemeterreading.sanitycheckworker.MeterReadingSanityCheckChangedWorker
import app.logging.AppLogger

class MeterReadingWorkerFactory(
    private val meterReadingSanityCheckChangedWorkerFactory: MeterReadingSanityCheckChangedWorker.SanityCheckWorkerFactory,
    private val syncOfflineMeterReadingsWorkerFactory: SyncOfflineMeterReadingsWorker.Factory,
    private val syncWelcomeStateWorkerFactory: SyncWelcomeStateWorker.Factory
) : WorkerFactory() {

    /**
     * Checks the cases in order and uses the first match: each worker's WORKER_CLASS_NAMES
     * collection, then the AirshipWorker canonical name. A name listed in more than one collection
     * goes to the earliest branch.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when {
            MeterReadingSanityCheckChangedWorker.WORKER_CLASS_NAMES.contains(workerClassName) -> {
                meterReadingSanityCheckChangedWorkerFactory.create(appContext, workerParameters)
            }

            SyncOfflineMeterReadingsWorker.WORKER_CLASS_NAMES.contains(workerClassName) -> {
                syncOfflineMeterReadingsWorkerFactory.create(appContext, workerParameters)
            }

            SyncWelcomeStateWorker.WORKER_CLASS_NAMES.contains(workerClassName) -> {
                syncWelcomeStateWorkerFactory.create(appContext, workerParameters)
            }

            // AirshipWorker is constructed directly from the context and parameters, with no
            // injected factory.
            workerClassName == AirshipWorker::class.java.canonicalName -> {
                AirshipWorker(appContext, workerParameters)
            }

            else -> {
                AppLogger.log("Received worker request for unknown class name '$workerClassName'")
                // Returning null makes WorkManager fall back to its default factory, which creates
                // the worker by reflection from the class name.
                null
            }
        }
    }
}
