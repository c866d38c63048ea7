/*
 * Decides which feedback a meter-reading view shows after a sync, based on per-contract flags in
 * the settings store and on the contract's invoicing state. handleSyncResult is the single entry
 * point. A non-contract period gets the plain success message. The first handled sync of a
 * contract shows a validation result. Later syncs check one stored flag after another and act only
 * on the first one that is set. Each flag is cleared as it is acted on, so each notice appears
 * once. The invoicing state is read with blockingGet, so the call blocks until the use case's
 * Single emits.
 */
package app.consumption

import app.contract3.ContractContainer
import app.contract3.DatedContract
import app.conversion.Conversions
import app.help.HelpSupportView as HelpSupporter
import app.invoicing.InvoicingState
import app.invoicing.InvoicingUseCase
import app.invoicing.InvoicingUseCaseImpl
import app.results.Results
import app.settings.ContractSettingsStore
import app.settings.ContractSettingsStore as ContractSettingsStoreImpl
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.zalnolor.zuhauseplus.R
import java.time.LocalDate

/**
 * The view comes in through assisted injection; the store, the invoicing use case, the tracker and
 * the help supporter are injected.
 */
class MeterReadingSyncPresenter @AssistedInject constructor(
    @Assisted private val parent: MeterReadingView2,
    storage: ContractSettingsStoreImpl,
    invoicingStateProvider: InvoicingUseCaseImpl,
    val tracker: TrackingController,
    val appHelpSupporter: HelpSupporter
) {
    private val storage: ContractSettingsStore = storage

    val view: MeterReadingView2
        get() = parent
    private val invoicingStateProvider: InvoicingUseCase = invoicingStateProvider

    interface Factory {
        fun create(view: MeterReadingView2): MeterReadingSyncPresenter
    }

    fun handleSyncResult(contractPeriod: DatedContract) {
        // Only a ContractContainer carries the contract number that the flags are keyed by; any
        // other dated contract gets the plain success message.
        if (contractPeriod !is ContractContainer) {
            parent.showMessage(R.string.sync_success_message)
            return
        }
        // The handled flag is written before the invoicing state is read, so if blockingGet
        // throws, the validation result is not offered again on the next sync.
        if (!storage.isSanityCheckSyncPlausibleStateChangedHandled(contractPeriod.contractNumber)) {
            storage.setSanityCheckSyncPlausibleStateChangedHandled(contractPeriod.contractNumber, true)

            invoicingStateProvider.observeInvoicingState(contractPeriod).blockingGet().let { invoicingState ->
                when(invoicingState){
                    // NO_INVOICING_IN_PROGRESS has its own view call; the two other listed states
                    // share the validation-success header with different bodies, and any other
                    // state shows nothing.
                    InvoicingState.NO_INVOICING_IN_PROGRESS -> {
                        parent.showValidationSuccessNoInvoicing()
                    }
                    InvoicingState.INVOICING_DATA_COMPLETED -> {
                        parent.showDialog(R.string.dialog_header_meter_reading_validation_success, R.string.dialog_body_meter_reading_validation_success_triggers_invoicing)
                    }
                    InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS -> {
                        parent.showDialog(R.string.dialog_header_meter_reading_validation_success, R.string.dialog_body_meter_reading_considered_in_subsequent_turnus)
                    }
                    else -> {
                        //do nothing
                    }
                }
            }
        } else {
            // the per-contract preferences are held by the implementation
            val settings = storage as ContractSettingsStoreImpl
            // Branches are checked in order and only the first true one runs, so when several
            // flags are set, the later ones wait for further syncs.
            when {
                storage.isOfflineMeterReadingUploaded(contractPeriod.contractNumber) -> {
                    // The flag is cleared before the invoicing state is fetched, so a failed fetch
                    // still uses it up.
                    storage.setOfflineMeterReadingUploaded(contractPeriod.contractNumber, false)
                    invoicingStateProvider.observeInvoicingState(contractPeriod).blockingGet().let { invoicingState ->
                        when(invoicingState){
                            InvoicingState.NO_INVOICING_IN_PROGRESS -> {
                                parent.showSynchronisationSuccessNoInvoicing()
                            }
                            InvoicingState.INVOICING_DATA_COMPLETED -> {
                                parent.showDialog(R.string.dialog_header_meter_reading_synchronisation_success, R.string.dialog_body_meter_reading_synchronisation_success_triggers_invoicing)
                            }
                            InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS -> {
                                parent.showDialog(R.string.dialog_header_meter_reading_synchronisation_success, R.string.dialog_body_meter_reading_considered_in_subsequent_turnus)
                            }
                        }
                    }
                }
                // The flag is reset by writing false through the key for this contract number
                // rather than through a store method; the hint is tracked before it is shown.
                storage.isUnplausibleMeterReadingRemovedInApi(contractPeriod.contractNumber) -> {
                    ContractSettingsStoreImpl.unplausibleMeterReadingWasRemovedInApiKey.set(
                        settings.preferences,
                        ContractSettingsStoreImpl.keyFor(contractPeriod.contractNumber),
                        false
                    )
                    tracker.logEvent(TrackingEvent.METER_READINGS_IMPLAUSIBLE_HINT_SHOWN)
                    parent.showImplausibleHint()
                }
                // A missing value counts as false because of the elvis operator.
                ContractSettingsStoreImpl.shouldShowMeterReadingAddedByOperatorDialogKey.get(
                    settings.preferences,
                    ContractSettingsStoreImpl.keyFor(contractPeriod.contractNumber)
                ) ?: false -> {
                    ContractSettingsStoreImpl.shouldShowMeterReadingAddedByOperatorDialogKey.set(
                        settings.preferences,
                        ContractSettingsStoreImpl.keyFor(contractPeriod.contractNumber),
                        false
                    )
                    parent.showMeterReadingUnsynced()
                }
                (ContractSettingsStoreImpl.remotelyAddedCustomerMeterReadingDateKey.get(
                    settings.preferences,
                    ContractSettingsStoreImpl.keyFor(contractPeriod.contractNumber)
                ) ?: 0L) != 0L -> {
                    // The stored epoch value is read a second time and converted with
                    // Conversions.fromEpoch; Results.getOrNull turns a failed conversion into
                    // null. The also block resets the stored value to 0 in every case, so this
                    // branch fires once per remote addition.
                    val remoteAddDate: LocalDate? = (ContractSettingsStoreImpl.remotelyAddedCustomerMeterReadingDateKey.get(
                        settings.preferences,
                        ContractSettingsStoreImpl.keyFor(contractPeriod.contractNumber)
                    ) ?: 0L)
                        .let { Results.getOrNull(Conversions.fromEpoch(it)) }.also {
                            ContractSettingsStoreImpl.remotelyAddedCustomerMeterReadingDateKey.set(
                                settings.preferences,
                                ContractSettingsStoreImpl.keyFor(contractPeriod.contractNumber),
                                0L
                            )
                        }
                    // The message appears only for a date before the contract's startAt: a reading
                    // added ten days before startAt shows it, while one added after startAt, or a
                    // null date, shows nothing.
                    if (remoteAddDate != null && remoteAddDate < contractPeriod.startAt) {
                        parent.showMessage(R.string.new_meter_reading_added_remotely_message)
                    }
                }
                else -> parent.showMessage(R.string.sync_success_message)
            }
        }
    }
}
