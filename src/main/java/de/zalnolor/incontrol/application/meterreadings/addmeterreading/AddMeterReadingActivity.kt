/*
 * Hosts the flow for entering or editing a meter reading, and acts as the view that
 * MeterReadingPresenter drives. onCreate builds the presenter from the parcelable "arguments"
 * extra. onResume then routes once to one of four screens: reading details for an existing
 * reading, or, for a new reading, the scanner teaser, the camera scanner or the date picker,
 * depending on the contract's stored OCR mode. Scanner, dialog and date callbacks write into the
 * presenter's meterReading, counterRecords and readingState before saving. Sanity-check results
 * arrive under request code 1100, meter-not-recognized results under 1200 and camera permission
 * under 1000. The activity closes with a result intent that names the saved reading.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading

import app.meterreading5.AddMeterReadingArguments
import app.meterreading5.EmptyMeterReadingArguments
import app.meterreading5.MeterReadingPresenter
import app.meterreading5.PresenterErrorHandler
import app.meterreading5.MeterReadingView2
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import app.contract3.ContractType
import app.meterreadings.counterrecords.CounterRecordsFragmentArguments
import app.meterreadings.counterrecords.CounterRecordsScreen
import countertype.CounterType
import app.consumption.ContractDataSource
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner.MeterReadingScannerFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerpermission.MeterReadingScannerPermissionFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity
import de.zalnolor.incontrol.data.LoadAllDataService
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import de.zalnolor.zuhauseplus.R
import app.navigation.MeterNotRecognizedDialogArguments
import app.tracking2.TrackingEvent
import app.help.HelpSupportView
import app.meter.ExistingLocalMeterReading
import app.meter.LocalMeterReading
import app.meter.MeterReadingInputType
import app.meter.MeterReadingSource
import app.api.ApiResponseConverter
import app.api.ApiService
import app.consumption4.DialogFactory
import app.repository.MeterReadingRepository
import app.time.DateProvider
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import app.addreading.AddMeterReadingParams
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import worker.sync.MeterReadingSyncScheduler
import app.quatato.TrackingPoint
import app.tracking.TrackingController
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Optional

class AddMeterReadingActivity : Hilt_AddMeterReadingActivity(), MeterReadingView2 {
    /**
     * This and the other lateinit collaborators below are read in onCreate right after
     * super.onCreate, so they must be assigned by then or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contractSettingsStore: ContractSettingsStore

    lateinit var dataInteractor: ContractDataSource

    lateinit var helpSupporter: HelpSupportView

    lateinit var localDateWrapper: DateProvider

    lateinit var meterReadingsRepository: app.meterreading4.MeterReadingRepository

    lateinit var offlineMeterReadingRepository: MeterReadingRepository

    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Built in onCreate before the presenter, because the presenter takes it as a constructor
     * argument; onActivityResult reads its dataInteractor and contractSettingsStore for request
     * 1200.
     */
    lateinit var scanFailedDialogPresenter: AddMeterReadingParams

    lateinit var tracker: TrackingController

    lateinit var workerLauncher: MeterReadingSyncScheduler
    /**
     * Created in onCreate; almost every callback reads or writes presenter state through it
     * (meterReading, counterRecords, readingState, view).
     */
    lateinit var actionListener: MeterReadingPresenter
    /**
     * Shared by showLoading and showContent, which replace it, and by hideProgress, which
     * dismisses whichever dialog is current.
     */
    var progressDialog: ProgressIndicatorDialogImpl? = null

    override fun openAppSettings() {
        // Opens the system's app-details settings screen for this package, for example so camera
        // permission can be granted there by hand.
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so every way out of the screen plays the exit animation that
        // pairs with the enter animation in onCreate.
        overridePendingTransition(
            R.anim.zoom_pop_enter,
            R.anim.slide_down,
        )
    }

    override fun finishWithCode(
        resultCode: Int,
        reading: ApiEventSaveMeterReading?,
    ) {
        // The action and the extra key come from string resources, and the reading may be null, as
        // in the cancel path of onActivityResult.
        val intent =
            Intent(
                getString(R.string.event_save_meterreading_finished),
            ).apply {
                // Restricting the intent to this package keeps the result event inside the app.
                setPackage(packageName)
                putExtra(
                    getString(R.string.event_save_meterreading_finished_data),
                    reading,
                )
            }
        setResult(resultCode, intent)
        finish()
    }

    override fun showLoading() {
        // Dismisses any earlier progress dialog first; otherwise its reference would be
        // overwritten while it is still on screen and hideProgress could no longer close it.
        hideProgress()
        DialogFactory(this).apply {
            setHeaderFromResource(R.string.new_reading_save_progress)
            progressDialog = buildProgressDialog()
        }
        progressDialog?.show()
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun hideDeleteDialog() {
        // Only logs that scanned values were changed; showMeterReading calls it when the values
        // being saved differ from the last scanned ones.
        tracker.logEvent(TrackingEvent.METER_READING_SCAN_CHANGED)
    }

    override fun navigateBack() {
        actionListener.scanFailedDialogPresenter.run {
            // Returns from navigateBack, not just from the lambda, when there is no active
            // contract, so no dialog opens.
            val contractNumber =
                dataInteractor.getActiveContract()
                    ?.contractNumber
                    ?: return
            val counterNumbers = mutableListOf<Int>()
            val counterLands = mutableListOf<Int>()
            val counterRates = mutableListOf<Int>()
            // add(index, element) requires the values to be visited so that each optionOrdinal is
            // at most the current list size, for example ordinals 0, 1, 2 in that order; a gap
            // throws IndexOutOfBoundsException. The three lists hold icon, title and detail
            // resources aligned by optionOrdinal.
            CounterType.values().forEach {
                counterNumbers.add(it.optionOrdinal, it.iconResId)
                counterLands.add(it.optionOrdinal, it.descriptionTitle)
                counterRates.add(it.optionOrdinal, it.descriptionDetails)
            }
            val savedCounterType = contractSettingsStore.getMeterType(contractNumber)
            // option index of the counter type that was chosen last for this contract
            var lastUsedCounterType: Optional<Int> = Optional.empty()
            // The first CounterType whose key equals the stored meter type wins; if none matches,
            // the dialog receives null as the preselected option.
            for (counterType in CounterType.values()) {
                if (counterType.key == savedCounterType) {
                    lastUsedCounterType = Optional.of(counterType.optionOrdinal)
                    break
                }
            }
            val decimalDigits: Int = contractSettingsStore.getLcdDecimals(contractNumber)
            val integerDigits: Int = contractSettingsStore.getLcdPreDecimals(contractNumber)
            val counterTypeSetting: Int = contractSettingsStore.getMeterType(contractNumber)
            // Chooses the tracking event by whether the contract's stored meter type equals the
            // auto-detection key.
            if (MeterReadingSource.AUTO_DETECTION.getKey() != counterTypeSetting) {
                tracker.logEvent(TrackingEvent.METER_READINGS_ADD_SCAN_COUNTER_NOT_RECOGNIZED_MANUAL)
            } else {
                tracker.logEvent(TrackingEvent.METER_READINGS_ADD_SCAN_COUNTER_NOT_RECOGNIZED_AUTOMATIC)
            }
            view.showCounterList(
                MeterNotRecognizedDialogArguments(
                    counterNumbers,
                    counterLands,
                    counterRates,
                    emptyList(),
                    lastUsedCounterType.orElse(null),
                    integerDigits,
                    4,
                    7,
                    decimalDigits,
                    0,
                    4,
                ),
            )
        }
    }

    override fun navigateBack2() {
        // Leaves a breadcrumb for the help and support tooling, then shows the date step, which is
        // the entry point of manual input.
        helpSupporter.addBreadcrumb("ZS-Datum-Auswahl wird geöffnet")
        showFragment(MeterReadingDateFragment())
    }

    override fun navigateToManualInput() {
        // Goes through the presenter's view instead of calling this activity directly, like
        // several other callbacks below.
        actionListener.view.navigateBack2()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 1100 is the request code used by showSanityCheck.
        if (requestCode == 1100) {
            // An override result means the user chose to keep the reading despite the sanity
            // check; only with a result intent is the acceptance reported and a reason read, and
            // that reason is null if the extra is absent.
            if (getDialogHelper().isOverrideResult(resultCode)) {
                val overrideReason: String?
                if (intent != null) {
                    getDialogHelper().onOverrideAccepted()
                    overrideReason = intent.getStringExtra("result.override.reason")
                } else {
                    overrideReason = ""
                }
                actionListener.run {
                    // Set before saveMeterReading so the save runs with the override flag already
                    // in place.
                    overrideSanityCheck = true
                    saveMeterReading(overrideReason)
                }
            } else if (resultCode == 110) {
                actionListener.view.finishWithCode(Activity.RESULT_CANCELED, null)
            }
        } else if (requestCode == 1200) {
            val presenter = scanFailedDialogPresenter
            val contract = presenter.dataInteractor.getActiveContract()
            // Settings are stored only for result 10003 with data and an active contract, and the
            // scanner is reopened afterwards either way.
            if (resultCode == 10003 && intent != null && contract != null) {
                val contractNumber = contract.contractNumber
                // -1 is the default when no option was chosen; the meter type is written only if
                // findByOptionOrdinal returns a type for the index.
                val selectedOptionIndex = intent.getIntExtra("result.key.selectedOptionIndex", -1)
                val counterType = CounterType.findByOptionOrdinal(selectedOptionIndex)
                if (counterType.isPresent) {
                    presenter.contractSettingsStore.setMeterType(contractNumber, counterType.get().key)
                }
                val integerDigits = intent.getIntExtra("result.key.selectedIntegerDigits", -1)
                val decimalDigits = intent.getIntExtra("result.key.selectedDecimalDigits", -1)
                // Digit counts are stored only as a pair, together with the "decimals defined"
                // flag; if either is missing, none of the three settings change.
                if (integerDigits != -1 && decimalDigits != -1) {
                    presenter.contractSettingsStore.setLcdDecimalsDefined(contractNumber, true)
                    presenter.contractSettingsStore.setLcdPreDecimals(contractNumber, integerDigits)
                    presenter.contractSettingsStore.setLcdDecimals(contractNumber, decimalDigits)
                }
            }
            actionListener.run {
                // setDeletable, as implemented here, pops the current fragment and shows the
                // scanner again, with the double-meter flag taken from the presenter.
                view.setDeletable(isDoubleCounter())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the enter animation applies to this activity's opening.
        overridePendingTransition(
            R.anim.slide_up,
            R.anim.zoom_exit,
        )
        super.onCreate(savedInstanceState)
        scanFailedDialogPresenter =
            AddMeterReadingParams(dataInteractor, contractSettingsStore, this, tracker)
        actionListener =
            MeterReadingPresenter(
                this,
                contractSettingsStore,
                dataInteractor,
                meterReadingsRepository,
                offlineMeterReadingRepository,
                schedulerProvider,
                tracker,
                helpSupporter,
                scanFailedDialogPresenter,
                localDateWrapper,
            )
        // Falls back to EmptyMeterReadingArguments when the launching intent has no "arguments"
        // extra, so the presenter always gets arguments.
        val args =
            intent?.getParcelableExtra<AddMeterReadingArguments>("arguments")
                ?: EmptyMeterReadingArguments
        actionListener.initMeterReading(args)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1000 matches the camera permission request in showDeleteError.
        if (requestCode == 1000) {
            // An empty grantResults array, as when the request is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ) {
                with(actionListener) {
                    // On grant, remembers OCR as this contract's mode so later visits go straight
                    // to the scanner, then opens it.
                    contractSettingsStore.setOcrMode(activeContract().contractNumber, ContractSettingsStore.OCR)
                    view.setEditable(isDoubleCounter())
                }
            } else {
                // On denial the flow falls back to manual input, starting with the date picker.
                actionListener.view.navigateBack2()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, while the routing below runs only once.
        tracker.trackScreenView("InputMeterreading")
        with(actionListener) {
            // compareAndSet makes the initial routing happen once per presenter, so returning from
            // the sanity check, the settings screen or a dialog does not restart the flow.
            if (initialized.compareAndSet(false, true)) {
                if (meterReading is ExistingLocalMeterReading) {
                    tracker.sendQuatatoEvent(TrackingPoint.METER_READINGS_MANUAL_EDIT)
                    val args = CounterRecordsFragmentArguments(meterReading)
                    view.showReadingDetails(args)
                    // An existing reading that still has a pending sanity check reopens that
                    // check, with fromEditSync set to true.
                    if (pendingSanityCheck != null) {
                        view.showSanityCheck(meterReading, true)
                    }
                } else {
                    // For a new reading the stored OCR mode picks the first screen: ASK_FOR_OCR
                    // shows the teaser, OCR runs the camera-permission path into the scanner, and
                    // MANUAL opens the date picker. Any other value shows nothing.
                    when (contractSettingsStore.getOcrMode(activeContract().contractNumber)) {
                        ContractSettingsStore.ASK_FOR_OCR -> {
                            view.showDeleteSuccess()
                        }
                        ContractSettingsStore.OCR -> {
                            view.showDeleteError()
                        }
                        ContractSettingsStore.MANUAL -> view.navigateBack2()
                    }
                }
            }
        }
    }

    override fun saveReading(
        first: Double,
        second: Double?,
    ) {
        with(actionListener) {
            // Marks the values as scanned; showMeterReading may later change this to APP_EDITED.
            readingState = MeterReadingInputType.APP_SCAN

            val counterRecords =
                meterReading.counterRecords.mapIndexed { index, mellaFen ->
                    when {
                        // toInt truncates toward zero, so a scanned 1234.9 becomes 1234. Only the
                        // first two records are replaced, the second only when a second value
                        // exists, and scanned values without a matching record are dropped.
                        index == 0 -> mellaFen.copy(value = first.toInt())
                        index == 1 && second != null -> mellaFen.copy(value = second.toInt())
                        else -> mellaFen
                    }
                }
            // Keeps the scanned values apart from meterReading so showMeterReading can tell later
            // whether the user edited them before saving.
            this.counterRecords = counterRecords.map { mellaFen -> mellaFen.value }
            this.meterReading =
                meterReading.copy(
                    counterRecords = counterRecords,
                )
            val args = CounterRecordsFragmentArguments(actionListener.meterReading)
            view.showReadingDetails(args)
        }
    }

    override fun setDeletable(deletable: Boolean) {
        // Removes the top fragment before showing the scanner, so the scanner replaces the current
        // screen rather than stacking on it.
        popFragment()
        setEditable(deletable)
    }

    override fun setEditable(editable: Boolean) {
        helpSupporter.addBreadcrumb("ZS-OCR wird geöffnet")
        showFragment(
            MeterReadingScannerFragment().apply {
                arguments =
                    Bundle().apply {
                        // The scanner reads this flag to know whether to expect two counter
                        // values.
                        putBoolean("is_double_meter", editable)
                    }
            },
        )
    }

    override fun setSaving(saving: Boolean) {
        // Starts LoadAllDataService from the application context with fixed arguments.
        LoadAllDataService.start(applicationContext, false, false, null)
    }

    override fun showApiError(error: ApiEvent<*, *>?) {
        // A null event passes a null message to showError.
        stateMessageView.showError(error?.getStatusMessage(this), false)
    }

    override fun showContent() {
        // Works like showLoading, but with the delete-progress header; onDismiss calls it through
        // the view before a delete starts.
        hideProgress()
        DialogFactory(this).apply {
            setHeaderFromResource(R.string.new_reading_delete_progress)
            progressDialog = buildProgressDialog()
        }
        progressDialog?.show()
    }

    override fun showCounterList(args: MeterNotRecognizedDialogArguments) {
        getDialogHelper().showMeterNotRecognizedDialog(this, args)
    }

    override fun showDeleteDialog() {
        // Takes the same camera-permission path into the scanner as showDeleteError.
        showDeleteError()
    }

    override fun showDeleteError() {
        helpSupporter.addBreadcrumb("ZS-OCR wird benutzt")
        // Without camera permission, a rationale screen is shown when Android asks for one;
        // otherwise the system prompt opens with request code 1000, and its answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA,
                )
            ) {
                showFragment(MeterReadingScannerPermissionFragment())
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    1000,
                )
            }
        } else {
            with(actionListener) {
                // Permission is already granted, so this does the same as the grant branch of
                // onRequestPermissionsResult: it stores OCR mode and opens the scanner.
                contractSettingsStore.setOcrMode(activeContract().contractNumber, ContractSettingsStore.OCR)
                view.setEditable(isDoubleCounter())
            }
        }
    }

    override fun showDeleteSuccess() {
        showFragment(MeterReadingScannerTeaserFragment())
    }

    override fun showEmpty() {
        with(actionListener) {
            // The manual path: tracks a manual edit and shows the counter-records step for the
            // current reading.
            tracker.sendQuatatoEvent(TrackingPoint.METER_READINGS_MANUAL_EDIT)
            val args = CounterRecordsFragmentArguments(meterReading)
            view.showReadingDetails(args)
        }
    }

    override fun showError(
        meterReading: LocalMeterReading,
        event: ApiEvent<*, *>,
    ) {
        // The event's status message is shown in the reading-range dialog together with the
        // reading's values.
        val message = event.getStatusMessage(this)
        showMeterReadingDialog(meterReading, message)
    }

    override fun navigateToSuccess() {
        // Reopens the scanner, passing whether the presenter reports a double counter.
        actionListener.view.setDeletable(actionListener.run { isDoubleCounter() })
    }

    override fun showErrorDescription(selectedDateTime: String) {
        with(actionListener) {
            // LocalDateTime.parse accepts only ISO-8601 local date-time text and throws
            // DateTimeParseException otherwise; the time part is dropped and only the date is kept
            // on the reading.
            val selectedDate = LocalDateTime.parse(selectedDateTime).toLocalDate()
            meterReading = meterReading.copy(date = selectedDate)
        }
    }

    override fun onDismiss() {
        with(actionListener) {
            // Deleting applies only to a reading that already exists; any other reading type
            // throws IllegalStateException.
            val existingReading =
                meterReading as? ExistingLocalMeterReading
                    ?: throw IllegalStateException()

            view.showContent()
            val observer =
                if (existingReading.offline) {
                    offlineMeterReadingRepository
                        .delete(existingReading.id)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.main())
                        .subscribe { handleSaveError(null) }
                } else {
                    helpSupporter.addBreadcrumb("API: Zählerstand löschen")
                    meterReadingsRepository.inControlRepository
                        .deleteMeterReading(existingReading.id)
                        .map(ApiResponseConverter(ApiResponse::class.java))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.main())
                        .subscribe({ handleSaveError(null) }, { PresenterErrorHandler(this).invoke(it) })
                }
            // Kept in the presenter's disposables so the subscription can be disposed together
            // with the presenter's other work.
            disposables.add(observer)
        }
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // Warns that the same reading already exists; the flag, passed as isDoubleCounter() by
        // showMeterReading, picks the double-meter wording.
        stateMessageView.showWarning(
            if (enabled) {
                getString(R.string.same_meter_reading_exists_warning_double_meter)
            } else {
                getString(R.string.same_meter_reading_exists_warning)
            },
            true,
        )
    }

    fun showMeterReadingDialog(
        meterReading: LocalMeterReading,
        message: String,
    ) {
        // Exactly two counter records count as a double meter, and a missing value is shown as 0.
        val doubleCounter = meterReading.counterRecords.size == 2
        getDialogHelper().showReadingRange(
            this,
            doubleCounter,
            meterReading.counterRecords.getOrNull(0)?.value ?: 0,
            meterReading.counterRecords.getOrNull(1)?.value ?: 0,
            message,
        )
    }

    override fun showSanityCheck(
        meterReading: LocalMeterReading,
        fromEditSync: Boolean,
    ) {
        // With no active contract nothing opens and the flow waits on the current screen.
        val contract = dataInteractor.getActiveContract() ?: return
        val counterRecords = meterReading.counterRecords
        val latestReading = dataInteractor.getLatestMeterReading()
        // Previous values come from the first meter record of the latest reading, and an absent
        // latest reading gives an empty list, so the previous values become 0.
        val lastCounterRecords =
            latestReading?.meterRecords?.get(0)?.counterRecords ?: emptyList()
        val meterNumber = contract.meterValue?.meterNumber ?: ""
        val doubleMeter = counterRecords.size == 2
        // Missing counter records are sent as 0, and a missing previous date falls back to
        // today.
        val htValue = counterRecords.getOrNull(0)?.value ?: 0
        val ntValue = counterRecords.getOrNull(1)?.value ?: 0
        val date = meterReading.date
        val htValueLast = lastCounterRecords.getOrNull(0)?.value ?: 0
        val ntValueLast = lastCounterRecords.getOrNull(1)?.value ?: 0
        val dateLast = latestReading?.date ?: LocalDate.now()
        val isGas = contract.contractType == ContractType.GAS
        val intent = Intent(this, SanityCheckInfoActivity::class.java)
        intent.putExtra("meter_number", meterNumber)
        intent.putExtra("double_meter", doubleMeter)
        intent.putExtra("nt_value", ntValue)
        intent.putExtra("ht_value", htValue)
        intent.putExtra("date", date)
        intent.putExtra("nt_value_last", ntValueLast)
        intent.putExtra("ht_value_last", htValueLast)
        intent.putExtra("date_last", dateLast)
        intent.putExtra("from_edit_sync", fromEditSync)
        // Gas contracts are shown in m³ and all others in kWh.
        intent.putExtra("energy_unit", if (isGas) "m³" else "kWh")
        // Request code 1100 routes the outcome to onActivityResult.
        startActivityForResult(intent, 1100)
        // Disables the transition so the sanity-check screen appears without animation.
        overridePendingTransition(0, 0)
    }

    override fun showMeterReading(meterReading: LocalMeterReading) {
        with(actionListener) {
            this.meterReading = meterReading
            val counterRecords = meterReading.counterRecords.map { it.value }
            activeContract()
            // Flattens the counter values of every meter record of the latest reading; with no
            // latest reading this is null, which never equals the new list, so the reading is
            // saved.
            val stored =
                dataInteractor.getLatestMeterReading()?.let { latestReading ->
                    latestReading.meterRecords
                        .asSequence()
                        .flatMap { meterRecord -> meterRecord.counterRecords }
                        .map { mellaFen -> mellaFen.value }
                        .toList()
                }
            // An identical reading, for example latest [1200, 800] and new [1200, 800], is not
            // saved; a duplicate warning is shown instead.
            if (stored == counterRecords) {
                view.setSaveEnabled(isDoubleCounter())
            } else {
                val saved = this.counterRecords
                // If the values were scanned and then changed, for example scanned [1234] and
                // entered [1243], the reading is marked APP_EDITED and the change is logged before
                // saving.
                if (saved != null && saved != counterRecords) {
                    readingState = MeterReadingInputType.APP_EDITED
                    view.hideDeleteDialog()
                }
                saveMeterReading(null)
            }
        }
    }

    override fun showOfflineMessage(offlineReading: LocalMeterReading) {
        // Shows the reading-range dialog with the generic unknown-error message.
        showMeterReadingDialog(offlineReading, getString(R.string.unknown_error_message))
    }

    override fun showOfflineSaved() {
        // Schedules the background sync that uploads readings stored offline.
        workerLauncher.scheduleOfflineReadingsSync()
        // The drawer reads result 100 as a reading kept offline
        finishWithCode(100, null)
    }

    override fun showReadingDetails(args: CounterRecordsFragmentArguments) {
        // Shows the counter-records step for the given arguments.
        showFragment(CounterRecordsScreen(args).buildFragment())
    }

    override fun showReadingSaved() {
        with(actionListener) {
            // Sets this contract back to MANUAL mode, so later visits open the date picker instead
            // of the scanner, and then opens the date picker now.
            contractSettingsStore.setOcrMode(
                activeContract().contractNumber,
                ContractSettingsStore.MANUAL,
            )
            view.navigateBack2()
        }
    }

    override fun showDatePicker() {
        // Opens the date step through the presenter's view.
        actionListener.view.navigateBack2()
    }

    // The date screen's primary button: the date shown is the reading's, the
    // counter values follow; showEmpty is the manual entry's counter records step)
    override fun closeDatePicker() {
        showEmpty()
    }
}
