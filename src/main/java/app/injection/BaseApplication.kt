package app.injection

import android.app.ActivityManager
import app.context.ActivityProvider
import app.format2.DisplayText
import app.messagecenter.AirshipRepository
import app.britetix.BriteTixDispatcher
import app.notify.NotificationSender
import app.tracking.TrackingController
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import worker.sync.MeterReadingSyncScheduler

abstract class BaseApplication : InjectingApplication() {
    /**
     * Runs last in onCreate, after the callbacks are registered, and never in the :phoenix
     * process.
     */
    open fun onAppReady() = Unit

    final override fun onCreate() {
        // Skip all setup when running inside the ProcessPhoenix restart process.
        val myPid = android.os.Process.myPid()
        val runningAppProcesses = (getSystemService("activity") as ActivityManager).runningAppProcesses
        // A null process list lets setup continue normally.
        if (runningAppProcesses != null &&
            runningAppProcesses.any { it.pid == myPid && it.processName.endsWith(":phoenix") }
        ) {
            return
        }

        super.onCreate()

        // RxJavaPlugins takes its handler only once; a second setup in the same process throws
        // instead of replacing it.
        if (RxJavaPlugins.isLockdown()) {
            throw IllegalStateException("Plugins can't be changed anymore")
        }
        RxJavaPlugins.setErrorHandler { CrashReporter(it) }
        RxJavaPlugins.lockdown()
        // The lateinit fields must already be assigned; reading one that isn't throws
        // UninitializedPropertyAccessException.
        registerActivityLifecycleCallbacks(contextProvider)
        registerActivityLifecycleCallbacks(tracker)
        registerActivityLifecycleCallbacks(briteTixHandler)
        onAppReady()
    }

    lateinit var sessionManager: NotificationSender

    lateinit var eventLogger: DisplayText

    // LocalizedFormatter reads the display formatter under this name.
    val localizationRepository: DisplayText
        get() = eventLogger

    lateinit var configStore: AirshipRepository

    lateinit var initializer: MeterReadingSyncScheduler

    lateinit var tracker: TrackingController

    lateinit var contextProvider: ActivityProvider

    lateinit var briteTixHandler: BriteTixDispatcher
}
