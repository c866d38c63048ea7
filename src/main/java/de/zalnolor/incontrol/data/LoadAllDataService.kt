package de.zalnolor.incontrol.data

import timber.log.Timber

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.api.ApiService
import app.consumption.BaseService
import app.consumption.ContractDataSource
import app.consumption4.CompatUtils
import app.database.DatabaseProvider
import app.help.HelpSupportView
import app.scheduling.SchedulerProvider
import app.settings.UserPreferencesContract
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.Instant
import javax.inject.Inject

/**
 * This service is used to fetch all the data of the application. It runs independently of any
 * Activity and will continue even if that is destroyed. The result is sent as an ordered
 * broadcast.
 */
class LoadAllDataService : BaseService() {

    @Inject
    lateinit var userSettingsStore: UserPreferencesContract
    @Inject
    lateinit var dataInteractor: ContractDataSource
    @Inject
    lateinit var helpSupporter: HelpSupportView
    @Inject
    lateinit var sharedStore: DatabaseProvider
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var inControlRepository: ApiService
    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Broadcast the result of the data loading to be received by the application. The service
     * terminates itself after the broadcast was initiated.
     *
     * @param apiEvent Result of the data loading
     */
    fun broadcastResult(apiEvent: ApiEvent<ApiResponse, ApiResponse>) {

        // Re-enable the unmanaged http cache
        inControlRepository.setTrackingEnabled(false)

        // The action and the data extra key both come from string resources, so receivers must
        // read the same resources.
        val intent = Intent(
            getString(R.string.event_sync_finished))
        intent.putExtra(getString(R.string.event_sync_finished_data), apiEvent)
        // Limiting the broadcast to this package keeps the result inside the application.
        intent.setPackage(application.packageName)
        sendOrderedBroadcast(intent, null)
        stopSelf()
    }

    companion object Starter {

        const val ZERO = 0

        /**
         * Start up the service to fetch all the data.
         *
         * @param context Current context
         * @param clearOnError Define if an error should clear the stored data
         * @param disableCache Define if the web cache should be disabled for this instance
         * @param forceDataUpdate Define if already fetched data should be updated
         */
        fun start(
            context: Context,
            clearOnError: Boolean,
            disableCache: Boolean,
            forceDataUpdate: Boolean?) {
            val intent = Intent(context, LoadAllDataService::class.java)
            intent.putExtra("clearOnError", clearOnError)
            intent.putExtra("disableApiCaching", disableCache)
            // A null forceDataUpdate is stored as null, and getBooleanExtra reads it as the
            // default, true.
            intent.putExtra("forceUpdate", forceDataUpdate)
            context.startService(intent)
        }
    }

    override fun onCreate() {
        compositeDisposable = CompositeDisposable()
        super.onCreate()
    }

    override fun onDestroy() {
        // Disposing here stops a running load, so no result is broadcast after destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Started only, never bound.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // read the options from the intent, each defaults to true
        val clearOnError: Boolean
        val disableApiCaching: Boolean
        val forceUpdate: Boolean
        // A null intent also gives true for all three options.
        clearOnError = intent?.getBooleanExtra("clearOnError", true) ?: true
        disableApiCaching = intent?.getBooleanExtra("disableApiCaching", true) ?: true
        forceUpdate = intent?.getBooleanExtra("forceUpdate", true) ?: true

        helpSupporter.addBreadcrumb("API: Alle Daten laden")

        // Disable the unmanaged http cache if requested
        inControlRepository.setTrackingEnabled(disableApiCaching)
        // Disposes any load still running from an earlier start, so a new start replaces it rather
        // than running alongside it.
        compositeDisposable.clear()
        // Contract count is passed on, or 0 when there are none. If the flow ends without a value,
        // nothing is broadcast and the service only stops itself.
        val webFlow = dataInteractor.contractsAsync
            .flatMapMaybe { contracts ->
                dataInteractor.getConsumptionDataAsync(
                    CompatUtils.orNull(contracts)?.size ?: 0,
                    forceUpdate)
                    .toMaybe()
            }
            .doOnEvent { _, _ ->
                // Remember the time of the sync, successful or not
                userSettingsStore.setSyncDate(Instant.now())
            }
            .onErrorResumeNext { throwable ->
                // Clear storage on error
                val response: ApiEvent<ApiResponse, ApiResponse> = ApiEvent()
                var clearStorage = clearOnError
                if (throwable is ApiErrorException) {

                    // Negotiate the error and add it to the event
                    val apiError = throwable.apiError
                    response.apiError = apiError
                    // Storage is kept when the code is "601" or no apiError is present, and also
                    // whenever clearOnError is false.
                    clearStorage = apiError != null && apiError.apiCode != "601" && clearStorage
                } else {
                    // Any other error is logged and clears storage whenever clearOnError is true.
                    Timber.e(throwable)
                    response.exception = throwable
                }
                // The response is emitted only after createFlow ends. If that fails, the
                // error is logged and the response is still broadcast.
                if (clearStorage) {
                    // Pass the result on once the storage is cleared
                    inControlRepository.createFlow()
                        .doOnError { Timber.e(it) }
                        .onErrorComplete()
                        .andThen(Maybe.fromCallable { response })
                } else {
                    Maybe.just(response)
                }
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe({ response -> broadcastResult(response) }, ErrorLogger, { stopSelf() })
        compositeDisposable.add(webFlow)
        // Not restarted after the process is killed, so a lost load must be started again by the
        // caller.
        return Service.START_NOT_STICKY
    }

    /**
     * Only logs. It neither broadcasts nor calls stopSelf.
     */
    private object ErrorLogger: (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable)
        }

    }
}
