/*
 * Drives the add-meter-reading button for the active contract. loadMeterReadingData fetches the
 * last reading through ContractLoader on the io scheduler, picks the newest offline reading, and
 * hands both to a caller-supplied consumer on the main scheduler; on failure it configures the
 * button to enter a reading instead. Every click path ends in openMeterReadingEntry, which logs
 * tracking events and tells the parent to navigate or show entry. parent and addMeterreadingButton
 * are lateinit, so the owner must assign them before loading or any click.
 * updateMeterReadingAvailability and openMeterReadingEntryPausedDialog share the per-contract
 * paused flag in ContractSettingsStore.
 */
package app.meterreading.button

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import timber.log.Timber

import app.consumption.ContractDataSource
import app.interaction.ComponentBase
import app.meter.MeterReading
import app.meter.OfflineMeterReading
import app.meterreading5.EmptyMeterReadingArguments
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import app.tracking.TrackingController
import dates.DaysLeftCalculator
import de.zalnolor.incontrol.commonui.views.addmeterreadingbutton.AddMeterReadingButton
import de.zalnolor.zuhauseplus.R
import items.OfflineMeterReadingFetcher

import clickhandler.MeterReadingButtonClickHandler as TrackingContext
import java.lang.Runnable as ReadingEntryAction
import java.lang.Runnable as UpdateLastMeterReadingAction
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Optional
import java.util.function.BiConsumer
import kotlin.math.absoluteValue

class MeterReadingButtonPresenter(
    private val addMeterReadingButtonInteractor: ContractLoader,
    private val dataInteractor: ContractDataSource,
    private val clockProvider: DaysLeftCalculator,
    private val schedulerProvider: SchedulerProvider,
    private val preferences: ContractSettingsStore,
    private val offlineMeterReadingFetcher: OfflineMeterReadingFetcher
): ComponentBase() {
    /**
     * Must be assigned before any click or load error is handled; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parent: MeterReadingButtonParent
    /**
     * Must be assigned before loadMeterReadingData fails or showUpdateLastMeterReadingButton runs,
     * since both configure this view.
     */
    lateinit var addMeterreadingButton: AddMeterReadingButton

    /**
     * Optional; when null, openMeterReadingEntry skips all tracking but still opens the entry.
     */
    var clickHandler: TrackingContext? = null
    var lastMeterReading: MeterReading? = null
    /**
     * Holds the offline reading last passed to showUpdateLastMeterReadingButton.
     */
    var latestOfflineMeterReading: OfflineMeterReading? = null

    /**
     * Keeps submission paused only if it was already paused for this contract, a last reading
     * exists, clockProvider reports zero days left and the reading is not editable. The result is
     * written back, so once any condition fails the flag is cleared and cannot turn true again
     * here. Returns false without writing anything when there is no active contract.
     */
    fun updateMeterReadingAvailability(lastMeterReading: Optional<MeterReading>): Boolean {
        val contract = dataInteractor.activeContract ?: return false
        val contractKey = preferences.contractKey(contract.contractNumber)
        // A missing stored value counts as not paused.
        val wasPreviouslyPaused =
            ContractSettingsStore.meterReadingSubmissionPausedKey.getBoolean(preferences.store, contractKey) ?: false

        fun isInitialReadingAccepted(): Boolean {
            return clockProvider.daysLeft(lastMeterReading).get() == 0 && !lastMeterReading.get().isEditable
        }

        // Operand order matters: isInitialReadingAccepted calls get() on the Optional, which
        // throws on an empty one, so isPresent must be checked first.
        val isMeterReadingSubmissionPaused =
            wasPreviouslyPaused && lastMeterReading.isPresent && isInitialReadingAccepted()

        preferences.setMeterReadingSubmissionPaused(contract.contractNumber, isMeterReadingSubmissionPaused)

        return isMeterReadingSubmissionPaused
    }

    /**
     * True only when the reading's creation date equals today in clockProvider's clock; a reading
     * created yesterday gives a difference of 1 and so false. An empty Optional gives false.
     */
    fun isOfflineReadingToday(latestOfflineMeterReading: Optional<OfflineMeterReading>): Boolean {
        if (!latestOfflineMeterReading.isPresent) return false
        val readingDate = latestOfflineMeterReading.get().createdAt.atStartOfDay()
        return ChronoUnit.DAYS.between(readingDate.toLocalDate(), LocalDate.now(clockProvider.clock)).toInt().absoluteValue == 0
    }

    /**
     * Returns without subscribing when there is no active contract, so the consumer is never
     * called in that case.
     */
    fun loadMeterReadingData(consumer: BiConsumer<Optional<MeterReading>, Optional<OfflineMeterReading>>) {
        val contract = dataInteractor.activeContract ?: return
        val observer = ConsumerSingleObserver<Optional<MeterReading>>(
            { meterReading ->
                val offlineReadingsCursor = offlineMeterReadingFetcher.findReadings(contract.contractNumber).iterator()
                // Stays null when the fetcher yields no readings, which reaches the consumer as an
                // empty Optional.
                var latestOfflineReading: OfflineMeterReading? = null

                // keeps the first reading with the latest creation date
                if (offlineReadingsCursor.hasNext()) {
                    latestOfflineReading = offlineReadingsCursor.next()
                    while (offlineReadingsCursor.hasNext()) {
                        val nextReading = offlineReadingsCursor.next()
                        // The strict comparison means an equal date never replaces the current
                        // pick; with dates 5, 7, 7 the first 7 is kept.
                        if (latestOfflineReading!!.createdAt < nextReading.createdAt) {
                            latestOfflineReading = nextReading
                        }
                    }
                }

                // Runs on the main scheduler because of observeOn below.
                consumer.accept(meterReading, Optional.ofNullable(latestOfflineReading))
            },
            { throwable: Throwable ->
                Timber.e(throwable)
                // On failure the error is logged and the button falls back to a plain
                // enter-reading action that runs openMeterReadingEntry when tapped.
                val reEnterMeterReadingClick = ReadingEntryAction { this.openMeterReadingEntry() }

                val hasReadingUnavailableStore: Boolean = !dataInteractor.hasStoredMeterDate()

                addMeterreadingButton.configureForEnterReading(
                    reEnterMeterReadingClick,
                    hasReadingUnavailableStore,
                    inProgress = false,
                    accessibilityLabel = null
                )
            }
        )
        // Loading runs on the io scheduler, and both callbacks run on the main scheduler, since
        // the error path touches the button view.
        addMeterReadingButtonInteractor.loadContract(contract.contractNumber)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe(observer)
        // Adding the observer to compositeDisposable lets it be disposed together with the
        // component's other subscriptions.
        compositeDisposable.add(observer)
    }

    /**
     * Logs the entry point's event, plus the cost-consumption event for the
     * billing-period-transition and invoicing entry points. It then navigates with empty arguments
     * when readings already exist, and otherwise shows the reading entry.
     */
    fun openMeterReadingEntry() {
        clickHandler?.run {
            // Requires the handler's tracker to be a TrackingController and its entryPoint a
            // MeterReadingEntryPoint; other types make these casts throw.
            with(tracker as TrackingController) {
                logEvent((entryPoint as MeterReadingEntryPoint).event)
                if (entryPoint == MeterReadingEntryPoint.BILLING_PERIOD_TRANSITION || entryPoint == MeterReadingEntryPoint.INVOICING) {
                    logEvent(MeterReadingEntryPoint.COST_CONSUMPTION_SCREEN.event)
                }
            }
        }

        if (dataInteractor.hasMeterReadings()) {
            parent.navigate(EmptyMeterReadingArguments)
        } else {
            parent.showMeterReadingEntry()
        }
    }

    /**
     * Always closes the parent, even without an active contract. Only with an active contract does
     * it mark submission paused, which updateMeterReadingAvailability later reads as the previous
     * state.
     */
    fun openMeterReadingEntryPausedDialog() {
        val activeContract = dataInteractor.activeContract
        parent.close()
        activeContract ?: return
        preferences.setMeterReadingSubmissionPaused(activeContract.contractNumber, true)
    }

    /**
     * Stores the offline reading and switches the button to the update-last-reading label; tapping
     * it runs the same openMeterReadingEntry flow.
     */
    fun showUpdateLastMeterReadingButton(description: OfflineMeterReading?, hasFuseBoxMeterDescription: Boolean, meterReadingLabel: CharSequence?) {
        latestOfflineMeterReading = description
        addMeterreadingButton.configure(
            buttonTextResource = R.string.button_label_update_last_meter_reading,
            onSubmit = UpdateLastMeterReadingAction {
                openMeterReadingEntry()
            },
            true,
            meterReadingLabel
        )
    }
}
