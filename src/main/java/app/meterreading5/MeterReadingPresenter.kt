/*
 * Drives the meter reading screen. It builds the reading from the screen arguments, saves it and
 * reports the outcome to the view. initMeterReading must run before any method that reads
 * meterReading. A save first stores the contract's sanity check flag. It then sends the save
 * request and loads the contract's installments, and on success it finishes the screen with a save
 * event. On failure, API errors lead to the sanity check or an error screen, IO errors store the
 * reading offline, and any other error shows the offline message.
 */
package app.meterreading5

import android.app.Activity
import app.addreading.AddMeterReadingParams
import app.adjust.AdjustTrackingEvent
import app.consumption.ContractDataSource
import app.contract3.ContractContainer
import app.help.HelpSupportView
import app.logging.AppLogger
import app.meter.CounterType
import app.meter.ExistingLocalMeterReading
import app.meter.LocalMeterReading
import app.meter.MeterReadingInputType
import app.meter.NewLocalMeterReading
import app.meter.OfflineMeterReading
import app.meter.OfflineMeterReadingState
import app.meterreading4.MeterReadingRepository
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import app.time.DateProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import com.bravara.zuhauseplus.model.meter.MellaFen
import app.meter.SaveMeterReadingInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class MeterReadingPresenter(
    internal val view: MeterReadingView2,
    internal val contractSettingsStore: ContractSettingsStore,
    internal val dataInteractor: ContractDataSource,
    private val saveUseCase: MeterReadingRepository,
    internal val offlineMeterReadingRepository: app.repository.MeterReadingRepository,
    internal val schedulerProvider: SchedulerProvider,
    internal val tracker: TrackingController,
    internal val helpSupporter: HelpSupportView,
    internal val scanFailedDialogPresenter: AddMeterReadingParams,
    private val dateProvider: DateProvider
) {
    /**
     * Collects the save and offline-store subscriptions so they can be disposed together.
     */
    internal val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Set on the screen's first resume, so its routing runs once.
     */
    internal val initialized = AtomicBoolean(false)

    /**
     * The input type sent with the save and stored with offline readings. initMeterReading
     * replaces the APP_SCAN default with APP_EDITED or APP_MANUAL.
     */
    internal var readingState = MeterReadingInputType.APP_SCAN
    /**
     * Assigned only by initMeterReading. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var meterReading: LocalMeterReading

    /**
     * The counter values held before the latest scan; showMeterReading compares new values with
     * them.
     */
    internal var counterRecords: List<Int>? = null

    /**
     * Set when the user overrides the sanity check; the reading is then saved as forced.
     */
    internal var overrideSanityCheck = false

    /**
     * The sanity check message of an edited reading whose check is still pending.
     */
    internal var pendingSanityCheck: String? = null

    /**
     * Every save path calls this. With no active contract it throws IllegalStateException instead
     * of returning null.
     */
    internal fun activeContract(): ContractContainer {
        return dataInteractor.activeContract
            ?: throw IllegalStateException("No active contract")
    }

    private fun getMeterReading(): LocalMeterReading = meterReading

    /**
     * True only for exactly two counter records. One record, or three or more, count as not
     * double.
     */
    internal fun isDoubleCounter(): Boolean = getMeterReading().counterRecords.size == 2

    fun initMeterReading(args: AddMeterReadingArguments) {
        // A second call returns at once, so the reading built by the first call and its edited
        // values are kept.
        if (::meterReading.isInitialized) return

        // Clears any counter values left from earlier.
        counterRecords = null

        // An edited reading keeps the id, date, flags and records from the arguments. The meter
        // number falls back to an empty string when the contract has no meter value.
        if (args is EditMeterReadingArguments) {
            readingState = MeterReadingInputType.APP_EDITED
            meterReading = ExistingLocalMeterReading(
                id = args.readingId,
                date = args.readingDate,
                meterNumber = activeContract().meterValue?.meterNumber ?: "",
                counterRecords = args.counterRecords,
                editable = args.editable,
                deletable = args.deletable,
                offline = args.offline
            )
            pendingSanityCheck = args.errorDescription
        } else {
            // For a new reading, the counters of all meter records in the latest reading are
            // flattened into one list. For example, two meter records with one counter each give
            // two records. If there is no latest reading, or it has no meter records, each
            // contract counter gets a record with value 0.
            readingState = MeterReadingInputType.APP_MANUAL
            val records = dataInteractor.latestMeterReading?.takeIf { it.meterRecords.isNotEmpty() }?.let { meterData ->
                meterData.meterRecords.flatMap { it.counterRecords }.toMutableList()
            } ?: activeContract().counters.map {
                MellaFen(counterComponentType = it.counterComponentType, obisCode = it.obisCode, value = 0)
            }.toMutableList()
            meterReading = NewLocalMeterReading(
                meterNumber = activeContract().meterValue?.meterNumber ?: "",
                date = dateProvider.today(),
                counterRecords = records
            )
        }
    }

    /**
     * first() throws if the reading has no counter records. For a single counter, the second value
     * becomes 0 and the second OBIS code null. Example: values 1234 and 567 give newReading 1234,
     * newReading2 567 and DOUBLE_COUNTER. The date is sent as its start-of-day LocalDateTime text,
     * ending in T00:00.
     */
    private fun buildSaveEvent(info: SaveMeterReadingInformation): ApiEventSaveMeterReading {
        val first = getMeterReading().counterRecords.first()
        val second = getMeterReading().counterRecords.getOrNull(1)
        val newReading = first.value
        val newReading2 = second?.value ?: 0
        val dateIso = getMeterReading().date.atStartOfDay().toString()
        return ApiEventSaveMeterReading(
            newReading,
            newReading2,
            dateIso,
            activeContract().meterValue?.meterNumber ?: "",
            activeContract().contractNumber,
            if (isDoubleCounter()) CounterType.DOUBLE_COUNTER else CounterType.SINGLE_COUNTER,
            first.obisCode,
            second?.obisCode,
            overrideSanityCheck
        ).also { it.data = info }
    }

    /**
     * A null error counts as success: saving stops and the screen finishes with code 101 and no
     * event. A non-null error is shown as an API error. It is logged for tracking only when the
     * event exposes an apiError.
     */
    internal fun handleSaveError(error: Throwable?) {
        view.hideProgress()
        if (error != null) {
            val event = ApiEvent<SaveMeterReadingInformation, ApiResponse>(error)
            view.showApiError(event)
            val apiError = event.apiError
            if (apiError != null) {
                tracker.logErrorEvent(TrackingEvent.API_ERROR_SHOWN, apiError.apiCode, apiError.statusMessage)
            }
        } else {
            view.setSaving(false)
            view.finishWithCode(101, null)
        }
    }

    /**
     * A null reason is sent as an empty string.
     */
    internal fun saveMeterReading(reason: String?) {
        val activeContract = activeContract()
        tracker.logEvent(TrackingEvent.METER_READING_SAVE)
        helpSupporter.addBreadcrumb("API: Zählerstand speichern")
        // Has to complete before the save request is subscribed: a reading saved past the sanity
        // check leaves the contract's sanity check result to be reported by the next sync.
        val beforeSave = Completable.fromAction {
            // Stores true for a normal save and false for a save forced past the sanity check.
            contractSettingsStore.setSanityCheckSyncPlausibleStateChangedHandled(activeContract.contractNumber, !overrideSanityCheck)
        }
        // flatMap loads the installments after the save and passes the same information on.
        // subscribeOn sits below delaySubscription, so the settings write and the request are both
        // subscribed on the IO scheduler. Results come back on the main scheduler to
        // onMeterReadingSaved or onMeterReadingSavingFailed.
        disposables += saveUseCase.saveMeterReadings(
            true,
            activeContract(),
            dataInteractor.hasMultipleContracts(),
            getMeterReading().date,
            overrideSanityCheck,
            reason ?: "",
            true,
            getMeterReading().counterRecords,
            readingState
        )
            .flatMap(SaveReadingSingleFactory(this))
            .delaySubscription(beforeSave)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSubscribe { view.showLoading() }
            .subscribe(::onMeterReadingSaved, ::onMeterReadingSavingFailed)
    }

    /**
     * On success the forced-save event is logged only when the sanity check was overridden. The
     * screen then finishes with RESULT_OK and a save event built from the returned information.
     */
    private fun onMeterReadingSaved(info: SaveMeterReadingInformation) {
        tracker.logEvent(TrackingEvent.ADDMETERREADING_SAVED)
        tracker.trackAdjustEvent(AdjustTrackingEvent.APP_USAGE_METER_READING_SAVED)
        if (overrideSanityCheck) {
            tracker.logEvent(TrackingEvent.METER_READINGS_SAVE_IMPLAUSIBLE_CUSTOMER)
        }
        view.hideProgress()
        view.finishWithCode(Activity.RESULT_OK, buildSaveEvent(info))
    }

    /**
     * Every failure is first logged with its message.
     */
    private fun onMeterReadingSavingFailed(error: Throwable) {
        tracker.logEventWithValue(TrackingEvent.METER_READINGS_SAVE_ERROR_CUSTOMER, error.message)
        if (error is ApiErrorException) {
            val apiResponse = error.apiError
            tracker.logErrorEvent(TrackingEvent.API_ERROR_SHOWN, apiResponse.apiCode, apiResponse.statusMessage)
            val event = ApiEvent<SaveMeterReadingInformation, ApiResponse>()
            event.apiError = apiResponse
            // The sanity check opens only when the error response is a save response whose result
            // says saving is possible. Any other API error is shown as an error.
            val saveResponse = apiResponse as? ApiResponseSaveMeterReading
            val savePossible = saveResponse?.result?.isSavePossible
            if (savePossible == true) {
                view.showSanityCheck(getMeterReading(), false)
            } else {
                view.showError(getMeterReading(), event)
            }
            view.hideProgress()
        } else if (error is IOException) {
            // Without a connection the reading is stored locally for a later sync
            val offlineReading = OfflineMeterReading(
                "0",
                getMeterReading().date,
                OfflineMeterReadingState.SYNC,
                activeContract().meterValue?.meterNumber ?: "",
                activeContract().contractNumber,
                null,
                overrideSanityCheck,
                readingState,
                getMeterReading().counterRecords
            )
            // doFinally hides the progress after either outcome. A failed local store falls back
            // to the offline message.
            disposables += offlineMeterReadingRepository.add(offlineReading)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doFinally { view.hideProgress() }
                .subscribe({ view.showOfflineSaved() }, { storeError ->
                    AppLogger.d("Failed to store meter reading locally", storeError)
                    view.showOfflineMessage(getMeterReading())
                })
        } else {
            // Any error other than an API or IO error is logged and shown as the offline message,
            // and the reading is not stored.
            AppLogger.d("Failed to save meter reading", error)
            view.showOfflineMessage(getMeterReading())
            view.hideProgress()
        }
    }
}
