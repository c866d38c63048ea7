/*
 * Queues three meter-reading background jobs with WorkManager, which the class first sets up to
 * build workers through the given factory. Each schedule call builds a one-time request that waits
 * for a network connection, with its own start delay and a backoff of 15 units of
 * BackoffDefaults.TIME_UNIT. It then enqueues the request under a fixed unique name with REPLACE,
 * so repeated calls leave one job per name. The three names differ, so the jobs never replace each
 * other.
 */
package worker.sync

import android.app.Application
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import de.zalnolor.featuresyncofflinemeterreading.SyncOfflineMeterReadingsWorker
import de.zalnolor.featuresyncofflinemeterreading.SyncWelcomeStateWorker
import de.zalnolor.featuresyncofflinemeterreading.sanitycheckworker.MeterReadingSanityCheckChangedWorker
import workconfig.BackoffDefaults
import java.util.concurrent.TimeUnit

class MeterReadingSyncSchedulerImpl(
    application: Application,
    factory: MeterReadingWorkerFactory
) : MeterReadingSyncScheduler {
    private val workManager: WorkManager

    /**
     * WorkManager.initialize throws if WorkManager is already initialized in the process, so only
     * one instance of this class may be created.
     */
    init {
        // Initialize WorkManager with custom workerFactory and configuration
        WorkManager.initialize(
            application,
            Configuration.Builder()
                .setWorkerFactory(factory)
                .build()
        )
        workManager = WorkManager.getInstance(application)    // Reuse initialized instance later on.
    }

    override fun scheduleWelcomeStateSync() {
        // Cancels all work queued under the welcome state sync name
        workManager.cancelUniqueWork("SyncWelcomeState")
        // Then polls anew: the worker asks to run again after each run, so the backoff spaces the polls.
        val workBuilder: OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(SyncWelcomeStateWorker::class.java)
                .setInitialDelay(15L, TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffDefaults.POLICY, 15L, BackoffDefaults.TIME_UNIT)
        // The job stays queued until the device has a connection, even after the 15-minute delay
        // has passed.
        workBuilder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        // REPLACE drops any pending or running job under this name. A second call five minutes
        // after the first therefore moves the run to 15 minutes after the second call.
        workManager.enqueueUniqueWork("SyncWelcomeState", ExistingWorkPolicy.REPLACE, workBuilder.build())
    }

    /**
     * Runs the sanity check worker no sooner than 10 minutes after the call and only while
     * connected; a newer call replaces the queued job and restarts the 10 minutes.
     */
    override fun scheduleSanityCheck() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workBuilder: OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(MeterReadingSanityCheckChangedWorker::class.java)
                .setInitialDelay(10L, TimeUnit.MINUTES)
                .setBackoffCriteria(
                    BackoffDefaults.POLICY,
                    15L,
                    BackoffDefaults.TIME_UNIT
                )
        workBuilder.setConstraints(constraints)
        workManager.enqueueUniqueWork(
            "SanitycheckChangedTask",
            ExistingWorkPolicy.REPLACE,
            workBuilder.build()
        )
    }

    /**
     * Starts the offline readings sync about one second after the call once a connection exists. A
     * call while a sync is still queued or running cancels it and queues a fresh one.
     */
    override fun scheduleOfflineReadingsSync() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workBuilder: OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(SyncOfflineMeterReadingsWorker::class.java)
                .setInitialDelay(1L, TimeUnit.SECONDS)
                .setBackoffCriteria(
                    BackoffDefaults.POLICY,
                    15L,
                    BackoffDefaults.TIME_UNIT
                )
        workBuilder.setConstraints(constraints)
        workManager.enqueueUniqueWork(
            "SaveMeterReading",
            ExistingWorkPolicy.REPLACE,
            workBuilder.build()
        )
    }
}
