/*
 * Prepares the counter-records screen for one meter reading. onInitialize sets the title texts,
 * posts the toolbar event, sets the new, add and delete flags, and starts two background loads:
 * the settings' pre-decimal digits, handed to MellaFenTilesBuilder, and whether a reminder time
 * exists, handed to ReminderSwitchStateHandler. Both results arrive on the foreground scheduler.
 * Their subscriptions go into the base class's disposables. Editing a tile goes from
 * openRecordEditor through an OpenMellaFenEditActivity event to handleActivityResult, and
 * pendingRecordIndex carries the tile's index across that round trip. The lateinit fields are set
 * only in onInitialize, so nothing may read them before it runs.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.meterreading3.BaseViewModel
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.meterreadings.counterrecords.ClearCounterRecordsAction
import app.meterreadings.counterrecords.MellaFenTile
import app.meterreadings.counterrecords.MellaFenTilesBuilder
import app.meterreadings.counterrecords.CounterRecordsEvent
import app.meterreadings.counterrecords.DeleteMeterReadingAction
import app.meterreadings.counterrecords.CounterRecordsFragmentArguments
import app.meterreadings.counterrecords.OpenMellaFenEditActivity
import app.meterreadings.counterrecords.ReminderSwitchCallback
import app.meterreadings.counterrecords.ReminderSwitchStateHandler
import app.meterreadings.counterrecords.UpdateToolbar
import app.consumption.ContractDataSource
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber
import app.meter.ExistingLocalMeterReading
import app.meter.LocalMeterReading
import app.meter.NewLocalMeterReading
import app.notify.NotificationSender
import mellafen.MellaFenEditArguments
import app.velbevex.VelbeVexScheduler
import reminder.settings.ContractRemover
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import app.context.StringProvider
import app.context.get
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class CounterRecordsFragmentViewModel(private val localNotificationRepository: NotificationSender,
                   private val stringResolver: StringProvider,
                   schedulerProvider: SchedulerProvider,
                   private val settingsRepository: ContractSettingsStore,
                   val tracker: TrackingController,
                   val meterReadingMapper: VelbeVexScheduler,
                   val errorTracker: ContractRemover,
                   private val dataInteractor: ContractDataSource) : BaseViewModel<CounterRecordsFragmentArguments, CounterRecordsEvent>(schedulerProvider) {

    /**
     * Set in onInitialize; openRecordEditor reads its meter number and date, so it must not be
     * called earlier.
     */
    lateinit var originalMeterReading: LocalMeterReading

    lateinit var title: String
    lateinit var meterNumberText: String
    lateinit var readingDateText: String

    /**
     * Stays empty until MellaFenTilesBuilder receives the loaded digits; openRecordEditor and
     * handleActivityResult index into it.
     */
    var mellaFenTiles = ObservableArrayList<MellaFenTile>()
    val isNewMeterReading = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)

    val canAddRecords = ObservableBoolean(false)

    /**
     * Registered on isLoading in init, so it is called on every change of isLoading.
     */
    val recordsChangedListener = ReminderSwitchCallback(this)

    val showDeleteAction = ObservableBoolean(false)

    /**
     * Index of the tile whose editor is open; getAndSet(null) consumes it once, so a second result
     * for the same request writes nothing.
     */
    private var pendingRecordIndex = AtomicReference<Int?>(null)

    init {
        isLoading.addOnPropertyChangedCallback(recordsChangedListener)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            REQUEST_CODE_EDIT -> {
                // Any other result code for this request is still reported as handled, only
                // without clearing.
                if (resultCode == 10001) {
                    postUiEvent(ClearCounterRecordsAction)
                }
                true
            }
            REQUEST_CODE_COUNTER_RECORD_EDIT -> {
                // Cleared whatever the result code, so a cancelled edit leaves no pending index
                // behind.
                val sourceIndex = pendingRecordIndex.getAndSet(null)
                if (resultCode == Activity.RESULT_OK) {
                    // Null data or a missing extra both become -1, which the check below treats as
                    // no value.
                    val intDigits = data?.getIntExtra("mellaFenValue", -1) ?: -1
                    if (sourceIndex != null && intDigits >= 0) {
                        val tile = mellaFenTiles[sourceIndex]
                        val observableValue = tile.value
                        // Writes only when the value differs, so an unchanged value leaves the
                        // tile untouched.
                        if (intDigits != observableValue.get()) {
                            observableValue.set(intDigits)
                        }
                    }
                }
                // True marks the request code as handled here; false for other codes lets other
                // handlers take them.
                true
            }
            else -> false
        }
    }

    override fun onInitialize(arguments: CounterRecordsFragmentArguments) {
        val meterReading = arguments.meterReading
        originalMeterReading = meterReading

        // Existing versus new reading selects the toolbar and screen titles below.
        val isAvailable = meterReading is ExistingLocalMeterReading
        val toolbarTitle = stringResolver[if (isAvailable) {
            R.string.meter_reading_details_title_existing
        } else {
            R.string.meter_reading_details_title_new
        }]

        // The when has no else branch and covers all four ContractType values; UNKNOWN shares the
        // electricity icon.
        val icon = when (getActiveContract().contractType) {
            ContractType.ELECTRICITY, ContractType.UNKNOWN -> R.drawable.icon_contract_type_electricity
            ContractType.HEAT_ELECTRICITY -> R.drawable.icon_contract_type_heat_electricity
            ContractType.GAS -> R.drawable.icon_contract_type_gas
        }

        postUiEvent(UpdateToolbar(
                title = toolbarTitle,
                actionItemRes = icon))


        title = if (isAvailable) {
            stringResolver[R.string.meter_reading_details_counter_records_title_existing]
        } else {
            stringResolver[R.string.meter_reading_details_counter_records_title_new]
        }

        meterNumberText = stringResolver[R.string.meter_reading_details_counter_records_meter_number,
                meterReading.meterNumber]

        readingDateText = stringResolver[R.string.meter_reading_details_counter_records_reading_date,
                DateTimeFormatter.ofPattern("dd'.'MM'.'yyyy", Locale.GERMAN).format(meterReading.date)]

        //subscribe
        val contractNumber = getActiveContract().contractNumber
        // Read on the background scheduler and delivered on the foreground one; an error is only
        // logged, so no tiles are built.
        val tilesSource = Single.fromCallable { settingsRepository.getLcdPreDecimals(contractNumber) }
                .subscribeOn(schedulerProvider.background())
                .observeOn(schedulerProvider.foreground())
        val tilesBuilder = MellaFenTilesBuilder(this, meterReading)
        val tilesObserver = tilesSource.subscribe(tilesBuilder, Timber::e)
        disposables += tilesObserver

        // The local shadows the property of the same name, hence this. on the next line.
        val isNewMeterReading = meterReading is NewLocalMeterReading
        this.isNewMeterReading.set(isNewMeterReading)

        //reminders
        val reminderSource = Single.fromCallable { settingsRepository.getReminderTime(contractNumber) != null }
                .subscribeOn(schedulerProvider.background())
                .observeOn(schedulerProvider.foreground())
        // Same threading as the tiles load; a reminder counts as set when getReminderTime returns
        // non-null.
        val reminderObserver = reminderSource.subscribe(ReminderSwitchStateHandler(this), Timber::e)
        disposables += reminderObserver

        //delete action
        canAddRecords.set(meterReading is ExistingLocalMeterReading && meterReading.deletable && meterReading.counterRecords.size > 1)
        // Adding records needs an existing, deletable reading with more than one record: two
        // records allow it, one does not.
        val canDelete = meterReading is ExistingLocalMeterReading && meterReading.editable

        // The delete action shows for any new reading, or for an existing one that is editable.
        showDeleteAction.set(isNewMeterReading || canDelete)
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ADDMETERREADING_COUNTER_RECORDS_SHOWN)
    }

    /**
     * Throws IllegalStateException with "No active contract" when the data source has none;
     * onInitialize calls it twice.
     */
    fun getActiveContract(): ContractContainer = checkNotNull(dataInteractor.getActiveContract()) { "No active contract" }

    /**
     * index must be valid in mellaFenTiles. A second call before a result arrives replaces
     * the pending index, so only the latest tile receives the value.
     */
    fun openRecordEditor(index: Int) {
        // Stored before the event is posted, so the index is in place when the editor's result
        // comes back.
        pendingRecordIndex.set(index)
        with(mellaFenTiles[index]) {
            MellaFenEditArguments(originalMeterReading.meterNumber,
                    originalMeterReading.date,
                    componentType,
                    intDigits,
                    value.get()).also { arguments ->
                postUiEvent(OpenMellaFenEditActivity(arguments = arguments))
            }
        }
    }

    /**
     * Same as openRecordEditor, including replacing any pending index.
     */
    fun onEditMeterReading(index: Int) = openRecordEditor(index)

    /**
     * The only counter record of a reading is deleted with the reading itself.
     */
    fun onDeleteMeterReading() {
        postUiEvent(DeleteMeterReadingAction)
    }

    companion object {
        /**
         * Request codes that handleActivityResult uses to tell the two kinds of result apart.
         */
        private const val REQUEST_CODE_EDIT = 1000
        private const val REQUEST_CODE_COUNTER_RECORD_EDIT = 1100
    }
}
