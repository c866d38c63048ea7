/*
 * Holds the scanner's camera and meter configuration as observable state and runs a 15-second
 * recognition timeout. onInitialize builds an inactive default config and observes it, so each
 * emitted config restarts the timer when active and cancels it otherwise. When the timer fires,
 * the camera is disabled and a dialog event asks for the counter type. The dialog's result arrives
 * in handleActivityResult, which writes new MeterProperties back into the config. onInitialize
 * must run before the other methods, since arguments and meterReadingViewConfig are lateinit.
 */
package de.zalnolor.incontrol.application.meterreadingscan

import android.app.Activity
import android.content.Intent
import app.util.getBundleValue
import countertype.CounterType
import de.zalnolor.incontrol.application.contractadded.ContractAddedViewModel
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.time.Duration
import java.util.concurrent.TimeUnit
import app.meterreading2.MeterProperties
import app.meterreading2.MeterReadingScanArguments
import app.meterreading2.MeterReadingScanEvent
import app.navigation.MeterNotRecognizedDialogArguments
import app.meterreading2.MeterReadingViewConfig
import app.meterreading2.ShowMeterNotRecognizedDialog
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.logging.AppLogger
import app.ui2.NonNullLiveData
import app.consumption4.orNull

/**
 * View model for the [MeterReadingScanFragment].
 * It controls state and logic of the user interface.
 */
class MeterReadingScanViewModel(
        schedulerProvider: app.scheduling.SchedulerProvider,
        val tracker: TrackingController
) : BaseViewModel<MeterReadingScanArguments, MeterReadingScanEvent>(schedulerProvider) {

    lateinit var arguments: MeterReadingScanArguments

    lateinit var meterReadingViewConfig: NonNullLiveData<MeterReadingViewConfig>

    @JvmField
    val torchOn = NonNullLiveData(false)

    /**
     * Holds the pending timeout, or null when none is scheduled.
     */
    private var timeoutSubscription: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending timeout so it cannot fire after the view model is cleared.
        scheduleTimeout(false)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        // Request code 1000 is consumed whatever its result code, and any other request code
        // returns false.
        if (requestCode == 1000) {
            when (resultCode) {
                // negative dialog button clicked
                Activity.RESULT_CANCELED -> tracker.logEvent(TrackingEvent.ADDMETERREADING_SCAN_TIMEOUT_DIALOG_CANCEL_TAP)

                // positive dialog button clicked
                10003 -> {
                    tracker.logEvent(TrackingEvent.ADDMETERREADING_SCAN_TIMEOUT_DIALOG_SAVE_TAP)
                    // user selection result
                    val bundle = intent?.extras
                    if (bundle != null) {
                        // user selected counter type result
                        val counterType = bundle.getBundleValue<Int>("result.key.selectedOptionIndex")
                                .let { optionsIndex ->
                                    CounterType.findByOptionOrdinal(optionsIndex ?: -1)
                                }
                                .orNull()
                        val meterProperties = when {
                            counterType == null -> createDefaultCounterConfig()
                            // Only DIGITAL reads digit counts, with 4 integer and 0 decimal digits
                            // as defaults. A bundle with only integer digits 6 gives
                            // MeterProperties(DIGITAL, appearance, 6, 0).
                            counterType in TYPES_WITH_DIGITS -> {
                                val integerDigits = bundle.getBundleValue<Int>("result.key.selectedIntegerDigits")
                                        ?: 4
                                val decimalDigits = bundle.getBundleValue<Int>("result.key.selectedDecimalDigits")
                                        ?: 0
                                MeterProperties(counterType, counterType.pixolusMeterAppearance, integerDigits, decimalDigits)
                            }
                            else -> MeterProperties(counterType, counterType.pixolusMeterAppearance, -999, -999)
                        }
                        // The copy keeps isActive, which the dialog had already set to false, so
                        // the camera and timeout stay off until setCameraEnabled(true).
                        val config = meterReadingViewConfig.value.copy(meterProperties = meterProperties)
                        meterReadingViewConfig.value = config
                    }
                }
                else -> AppLogger.log("Received unexpected result code $resultCode")
            }
            return true
        }
        return false
    }

    override fun onInitialize(screenArguments: MeterReadingScanArguments) {
        arguments = screenArguments as MeterReadingScanArguments
        val config = MeterReadingViewConfig(
                isActive = false,
                isAutoFocusActive = true,
                isDebugMode = false,
                meterProperties = createDefaultCounterConfig())
        meterReadingViewConfig = NonNullLiveData(config)
        // Every emitted config goes through this observer, including property-only changes, so
        // writing a new config while active restarts the 15 seconds.
        meterReadingViewConfig.observeForever { scheduleTimeout(it.isActive) }
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ADDMETERREADING_SCAN_SHOWN)
    }

    fun createDefaultCounterConfig(): MeterProperties {
        // The default has no counter type and takes its appearance from the contract type.
        val appearance = CounterType.appearanceFor(arguments.contractType)
        return MeterProperties(null, appearance, -999, -999)
    }

    fun scheduleTimeout(enabled: Boolean) {
        // The previous timer is disposed first, so at most one timeout is pending.
        timeoutSubscription?.dispose()
        timeoutSubscription = if (enabled) {
            // Fires once, 15,000 ms after scheduling, on the main scheduler.
            Completable.timer(TIMEOUT.toMillis(), TimeUnit.MILLISECONDS, schedulerProvider.mainScheduler())
                    .subscribe { showMeterNotRecognizedDialog() }
        } else {
            null
        }
    }

    /**
     * Nothing was recognized in time: the camera stops and the user is asked for the counter type.
     * The icon, title and detail lists describe the same counter types in the same order; the
     * option ordinals mark the types asked for their digits in a second step.
     */
    fun showMeterNotRecognizedDialog() {
        // Disabling the camera emits an inactive config, whose observer clears the timeout
        // subscription.
        setCameraEnabled(false)
        val counterType = meterReadingViewConfig.value.meterProperties.counterType
        val dialogArguments = MeterNotRecognizedDialogArguments(
                ALL_COUNTER_TYPES.map { it.iconResId },
                ALL_COUNTER_TYPES.map { it.descriptionTitle },
                ALL_COUNTER_TYPES.map { it.descriptionDetails },
                TYPES_WITH_DIGITS.map { it.optionOrdinal },
                counterType?.optionOrdinal, 4, 4, 7, 0, 0, 4)
        postUiEvent(ShowMeterNotRecognizedDialog(dialogArguments))
        tracker.logEvent(TrackingEvent.ADDMETERREADING_SCAN_TIMEOUT_DIALOG_SHOWN)
    }

    fun setCameraEnabled(enabled: Boolean) {
        val config = meterReadingViewConfig.value
        // Writes only on a real change, so a repeated setCameraEnabled(true) does not emit and
        // does not restart a running timeout.
        if (config.isActive != enabled) {
            meterReadingViewConfig.value = config.copy(isActive = enabled)
        }
    }

    override fun isContractAdded(): Boolean {
        tracker.logEvent(TrackingEvent.ADDMETERREADING_SCAN_CLOSE_TAP)
        return (this as Any) is ContractAddedViewModel
    }

    companion object {
        /**
         * The order of values() sets the order of the dialog's icon, title and detail lists.
         */
        private val ALL_COUNTER_TYPES = CounterType.values().toList()
        private val TYPES_WITH_DIGITS = listOf(CounterType.DIGITAL)

        private val TIMEOUT = Duration.ofSeconds(15)
    }
}
