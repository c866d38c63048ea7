package app.meterreading5

import android.app.Activity
import app.addreading.AddMeterReadingParams
import app.adjust.AdjustTrackingEvent
import app.api.LambdaAdapter
import app.consumption.ContractDataSource
import app.contract3.ContractContainer
import app.help.HelpSupportView
import app.logging.AppLogger
import app.meter.CounterType
import app.meter.ExistingLocalMeterReading
import app.meter.InputType
import app.meter.LocalMeterReading
import app.meter.NewLocalMeterReading
import app.meter.OfflineMeterReading
import app.meter.OfflineMeterReadingState
import app.repository.MeterReadingRepository
import app.repository.OfflineMeterReadingRepository
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import app.time.DateProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import com.bravara.zuhauseplus.model.meter.MellaFen
import app.meter.SaveMeterReadingInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Builds the reading once from the screen arguments, saves it, and sends each kind of failure to
 * its own outcome: API error, local offline storage or an offline message.
 */
class MeterReadingPresenter(
    private val view: MeterReadingView2,
    private val analytics: ContractSettingsStore,
    internal val contractRepository: ContractDataSource,
    private val saveUseCase: MeterReadingRepository,
    private val apiRepository: OfflineMeterReadingRepository,
    private val schedulers: SchedulerProvider,
    private val tracker: TrackingController,
    private val logger: HelpSupportView,
    private val navigator: AddMeterReadingParams,
    private val dateProvider: DateProvider
) {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val saving = AtomicBoolean(false)

    private var readingState = InputType.OCR
    private lateinit var meterReading: LocalMeterReading
    private var counterRecords: MutableList<MellaFen>? = null

    private var implausible = false
    private var errorDescription: String? = null

    /**
     * Throws IllegalStateException when no contract is active, so initMeterReading and every save
     * step need one.
     */
    internal fun activeContract(): ContractContainer {
        return contractRepository.activeContract
            ?: throw IllegalStateException("No active contract")
    }

    private fun getMeterReading(): LocalMeterReading = meterReading

    /**
     * Only exactly two counter records count as a double counter. One, three or none are treated
     * as single.
     */
    private fun isDoubleCounter(): Boolean = getMeterReading().counterRecords.size == 2

    /**
     * Runs at most once per presenter. Later calls keep the existing reading, input type and error
     * description.
     */
    fun initMeterReading(args: AddMeterReadingArguments) {
        if (::meterReading.isInitialized) return

        counterRecords = null

        // Editing takes its records from the arguments and uses the WEBSERVICE input type. The
        // meter id falls back to "" when the contract has no meter value.
        if (args is EditMeterReadingArguments) {
            readingState = InputType.WEBSERVICE
            meterReading = ExistingLocalMeterReading(
                readingId = args.readingId,
                readingDate = args.readingDate,
                meterId = activeContract().meterValue?.meterNumber ?: "",
                counterRecords = args.counterRecords,
                isEditable = args.editable,
                isDeletable = args.deletable,
                isOffline = args.offline
            )
            errorDescription = args.errorDescription
        } else {
            readingState = InputType.MANUAL
            // A new reading takes every counter record of every meter record in the active
            // contract data. If that data is missing or has no meter records, it builds one record
            // with value 0 per contract counter.
            val records = contractRepository.activeContractData?.takeIf { it.meterRecords.isNotEmpty() }?.let { meterData ->
                meterData.meterRecords.flatMap { it.counterRecords }.toMutableList()
            } ?: activeContract().counters.map {
                MellaFen(counterType = it.counterComponentType, obisCode = it.obisCode, value = 0)
            }.toMutableList()
            meterReading = NewLocalMeterReading(
                meterId = activeContract().meterValue?.meterNumber ?: "",
                readingDate = dateProvider.today(),
                counterRecords = records
            )
        }
    }

    private fun buildSaveEvent(info: SaveMeterReadingInformation): ApiEventSaveMeterReading {
        // first() throws NoSuchElementException when the reading has no counter records. A single
        // counter sends 0 and a null OBIS code for the second counter.
        val first = getMeterReading().counterRecords.first()
        val second = getMeterReading().counterRecords.getOrNull(1)
        val newReading = first.value
        val newReading2 = second?.value ?: 0
        // This is local midnight as LocalDateTime text, in the form yyyy-MM-ddT00:00, because
        // toString drops zero seconds.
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
            implausible
        ).also { it.data = info }
    }

    /**
     * A null error hides progress and finishes with code 101. A non-null error is shown as an
     * ApiEvent and tracked only when that event carries an apiError.
     */
    internal fun handleSaveError(error: Throwable?) {
        view.hideProgress()
        if (error != null) {
            val event = ApiEvent<Any, Any>(error)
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
     * The order is the beforeSave action, then the save request, then the installment reload.
     * Loading shows on subscription, and both outcomes arrive on the main scheduler.
     */
    internal fun saveMeterReading(date: String) {
        val activeContract = activeContract()
        tracker.logEvent(TrackingEvent.METER_READING_SAVE)
        logger.addBreadcrumb("API: Zählerstand speichern")
        // Has to complete before the save request is subscribed
        val beforeSave = Completable.fromAction(LambdaAdapter(3, this, activeContract))
        disposables += saveUseCase.saveMeterReadings(
            true,
            activeContract(),
            contractRepository.hasMultipleContracts(),
            getMeterReading().date,
            implausible,
            date,
            true,
            getMeterReading().counterRecords,
            readingState
        )
            .flatMap(SaveReadingSingleFactory(this))
            .delaySubscription(beforeSave)
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe { view.showLoading() }
            .subscribe(::onMeterReadingSaved, ::onMeterReadingSavingFailed)
    }

    /**
     * This is reached only after the installment reload has also completed.
     */
    private fun onMeterReadingSaved(info: SaveMeterReadingInformation) {
        tracker.logEvent(TrackingEvent.ADDMETERREADING_SAVED)
        tracker.trackAdjustEvent(AdjustTrackingEvent.APP_USAGE_METER_READING_SAVED)
        if (implausible) {
            tracker.logEvent(TrackingEvent.METER_READINGS_SAVE_IMPLAUSIBLE_CUSTOMER)
        }
        view.hideProgress()
        view.finishWithCode(Activity.RESULT_OK, buildSaveEvent(info))
    }

    private fun onMeterReadingSavingFailed(error: Throwable) {
        tracker.logEventWithValue(TrackingEvent.METER_READINGS_SAVE_ERROR_CUSTOMER, error.message)
        if (error is ApiErrorException) {
            val apiResponse = error.apiError
            tracker.logErrorEvent(TrackingEvent.API_ERROR_SHOWN, apiResponse.apiCode, apiResponse.statusMessage)
            val event = ApiEvent<Any, Any>()
            event.apiError = apiResponse
            // A null savePossible (another response type or no result) is handled as not possible
            // and shows the save error.
            val saveResponse = apiResponse as? ApiResponseSaveMeterReading
            val savePossible = saveResponse?.result?.isSavePossible
            if (savePossible == true) {
                view.showSaveResult(getMeterReading(), false)
            } else {
                view.showSaveError(getMeterReading(), event)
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
                implausible,
                readingState,
                getMeterReading().counterRecords
            )
            // Progress is hidden whether storing succeeds or fails. showOfflineSaved runs only on
            // success.
            disposables += apiRepository.add(offlineReading)
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .doFinally { view.hideProgress() }
                .subscribe { view.showOfflineSaved() }
        } else {
            // Any error that is neither an API error nor an IOException offers the offline message
            // for the current reading.
            AppLogger.d("Failed to save meter reading", error)
            view.showOfflineMessage(getMeterReading())
            view.hideProgress()
        }
    }
}
