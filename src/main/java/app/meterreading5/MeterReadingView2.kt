package app.meterreading5

import app.meter.LocalMeterReading
import app.meterreadings.counterrecords.CounterRecordsFragmentArguments
import app.meterreadings.counterrecords.CounterRecordsListener
import app.navigation.MeterNotRecognizedDialogArguments
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import meterreading.scanner.ScannerNavigator

/**
 * Screen contract for adding, editing or deleting one meter reading; it also takes the
 * counter-record and scanner callbacks through the inherited interfaces.
 */
interface MeterReadingView2 : CounterRecordsListener, ScannerNavigator {
    fun setEditable(enabled: Boolean)

    fun setDeletable(showDelete: Boolean)

    fun showContent()

    fun setSaveEnabled(enabled: Boolean)

    fun setSaving(saving: Boolean)

    fun showOfflineMessage(meterReading: LocalMeterReading)

    /**
     * Opens the sanity check of an implausible reading; fromEditSync is true for an edited reading
     * whose check is still pending.
     */
    fun showSanityCheck(meterReading: LocalMeterReading, fromEditSync: Boolean)

    fun showErrorDescription(description: String)

    fun showLoading()

    fun hideProgress()

    fun showOfflineSaved()

    override fun navigateBack()

    /**
     * Opens the date screen of a manually entered reading.
     */
    fun navigateBack2()

    fun openAppSettings()

    fun showDatePicker()

    /**
     * Leaves the date screen with the date it shows (set through showErrorDescription) and goes on
     * to the counter values.
     */
    fun closeDatePicker()

    fun showReadingSaved()

    fun showError(meterReading: LocalMeterReading, event: ApiEvent<*, *>)

    fun showApiError(apiEvent: ApiEvent<*, *>?)

    fun showCounterList(arguments: MeterNotRecognizedDialogArguments)

    fun showReadingDetails(arguments: CounterRecordsFragmentArguments)

    fun showDeleteDialog()

    fun hideDeleteDialog()

    fun showDeleteError()

    fun showDeleteSuccess()

    /**
     * The presenter passes 101 with no event after handleSaveError(null), and Activity.RESULT_OK
     * with the built save event after a successful save.
     */
    fun finishWithCode(code: Int, event: ApiEventSaveMeterReading?)

    fun showEmpty()
}
