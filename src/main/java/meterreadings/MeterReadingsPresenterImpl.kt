/*
 * Drives the meter readings screen. onResume either shows an error before the delivery period
 * begins, or zips three repository sources into one Single that runs on the IO scheduler and is
 * delivered on the main scheduler. Loading, success and failure go through ShowLoadingOnEvent,
 * ShowReadingsOnSuccess and ShowEmptyStateOnError, which call back into view and render. Each
 * subscription stays in compositeDisposable until onDestroyView clears it.
 */
package meterreadings

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe

import app.consumption.ContractDataSource
import app.context.StringProvider
import app.contract3.ContractType
import app.dates.DAY_AND_MONTH_DATE_FORMATTER
import app.format2.DisplayFormatter
import app.interaction.ComponentBase
import app.meter.MeterReading
import app.meter.OfflineMeterReading
import app.meterreading5.EditMeterReadingArguments
import app.scheduling.SchedulerProvider
import app.meter.items.HeaderItem
import app.meter.items.MeterReadingItem
import de.zalnolor.zuhauseplus.R

import java.time.LocalDateTime

internal class MeterReadingsPresenterImpl(
    internal val view: MeterReadingsView,
    private val interactor: MeterReadingsRepository,
    private val dataInteractor: ContractDataSource,
    private val stringResolver: StringProvider,
    private val meterReadingFormatter: DisplayFormatter,
    private val schedulerProvider: SchedulerProvider
) : ComponentBase(), MeterReadingsPresenter {

    /**
     * Does nothing when there is no active contract. The time comes from the contract's own clock
     * and is compared with midnight of the first delivery day. At 23:00 on the day before, the
     * error is shown; at exactly 00:00 on the first day, readings load, because equal times are
     * not earlier.
     */
    override fun onResume() {
        dataInteractor.activeContract?.let { contractWithFlags ->
            val now = LocalDateTime.now(contractWithFlags.clock.clock)
            val deliveryPeriodStart = contractWithFlags.deliveryPeriod.start.atStartOfDay()
            // Readings are only loaded once the delivery period has started
            if (now < deliveryPeriodStart) {
                val errorTitle = stringResolver.getString(R.string.not_in_delivery_error_title)
                // Both messages take the same arguments, the formatted start day and the contract
                // type name. Only the string resource depends on isWithinDeliveryPeriod.
                val errorText = if (contractWithFlags.isWithinDeliveryPeriod()) {
                    stringResolver.getFormattedString(
                        R.string.in_delivery_no_meter_readings_text,
                        DAY_AND_MONTH_DATE_FORMATTER.format(contractWithFlags.deliveryPeriod.start.atStartOfDay()),
                        meterReadingFormatter.contractTypeName(contractWithFlags.contractType)
                    )
                } else {
                    stringResolver.getFormattedString(
                        R.string.not_in_delivery_error_text,
                        DAY_AND_MONTH_DATE_FORMATTER.format(contractWithFlags.deliveryPeriod.start.atStartOfDay()),
                        meterReadingFormatter.contractTypeName(contractWithFlags.contractType)
                    )
                }
                view.showError(errorTitle, errorText)
            } else {
                // The active contract is read again here; if it is now null, nothing loads and no
                // loading indicator appears.
                dataInteractor.activeContract?.let { it ->
                    val readings = SingleDoOnSubscribe(
                        Single.zip(
                            interactor.observeReadings(it.contractNumber),
                            interactor.fetchReadingsAndPeriod(it.contractNumber),
                            interactor.loadReadings(it),
                            MeterReadingsTripleFactory
                        )
                            .subscribeOn(schedulerProvider.ioScheduler)
                            .observeOn(schedulerProvider.mainScheduler),
                        ShowLoadingOnEvent(this)
                    )
                    // An error from any of the three zipped sources reaches ShowEmptyStateOnError,
                    // so a failed load looks the same as having no readings.
                    val observer = ConsumerSingleObserver(ShowReadingsOnSuccess(this), ShowEmptyStateOnError(this))
                    readings.subscribe(observer)
                    // Registering the observer lets onDestroyView dispose it; every onResume call
                    // adds another subscription.
                    compositeDisposable.add(observer)
                }
            }
        }
    }

    internal fun render(
        offlineReadings: List<OfflineMeterReading>,
        meterReadings: List<MeterReading>,
        problematicReadings: Map<String, Set<String>>?
    ) {
        // The empty message appears only when both lists are empty; a problematic map on its own
        // never produces content.
        if (offlineReadings.isEmpty() && meterReadings.isEmpty()) {
            view.showError(
                stringResolver.getString(R.string.empty_screen_no_meterreadings_title),
                stringResolver.getString(R.string.empty_screen_no_meterreadings_message)
            )
            view.showEmptyState()
        } else {
            view.showReadings(offlineReadings, meterReadings, dataInteractor.activeContract?.contractType, problematicReadings)
            view.showContent()
        }
    }

    override fun onClickEditIcon(item: MeterReadingItem) {
        // offline is true for readings that are not yet synced.
        val arguments = EditMeterReadingArguments(
            readingId = item.id,
            readingDate = item.date,
            editable = item.isEditable,
            deletable = item.isDeletable,
            offline = item.isSynced().not(),
            counterRecords = item.counterRecords,
            errorDescription = item.syncError
        )

        view.navigateToEditReading(arguments)
    }

    /**
     * clear disposes pending loads but, unlike dispose, leaves the container usable for the next
     * onResume.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
    }

    /**
     * Gas mode turns on only for ContractType.GAS; every other type turns it off.
     */
    override fun onClickHeader(item: HeaderItem) {
        view.setGasMode(item.contractType == ContractType.GAS)
    }
}
