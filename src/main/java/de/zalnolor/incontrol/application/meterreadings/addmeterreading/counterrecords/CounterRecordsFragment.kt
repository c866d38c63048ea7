/*
 * Runs the counter-records screen and turns each CounterRecordsEvent from its view model into UI
 * work: an info dialog, clearing counter records, starting the lock screen for a result, passing a
 * saved reading to a listener, updating the toolbar and menu icon, or showing a delete
 * confirmation. The toolbar controller is created in onCreate. The listener lives only between
 * onViewCreated and onDestroyView, so listener-bound events outside that window are dropped. The
 * menu icon is kept in a field because UpdateToolbar and onCreateOptionsMenu can come in either
 * order, and whichever runs second applies the icon.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.meterreading3.resolveDependencyDirect
import app.meterreadings.counterrecords.CounterRecordsFragmentArguments
import app.meterreadings.counterrecords.ClearCounterRecordsAction
import app.meterreadings.counterrecords.CounterRecordsEvent
import app.meterreadings.counterrecords.CounterRecordsListener
import app.meterreadings.counterrecords.DeleteMeterReadingAction
import app.meterreadings.counterrecords.DeleteConfirmedListener
import app.meterreadings.counterrecords.DismissDialogListener
import app.meterreadings.counterrecords.OpenMellaFenEditActivity
import app.meterreadings.counterrecords.SaveMeterReading
import app.meterreadings.counterrecords.ShowNotificationsDisabledDialog
import app.meterreadings.counterrecords.UpdateToolbar
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.zuhauseplus.R
import app.consumption4.DialogFactory
import extensions.clearCounterRecords
import extensions.exhaustive
import javax.inject.Inject
import lockscreen.FragmentNavigator
import lockscreen.LockScreenNavigator
import app.toolbar.ModalToolbarController

@AndroidEntryPoint
class CounterRecordsFragment : Hilt_CounterRecordsFragment<CounterRecordsFragmentArguments, ViewDataBinding, CounterRecordsEvent, CounterRecordsFragmentViewModel>() {
    /**
     * Not injected but built in onCreate, so an UpdateToolbar event must not be handled before
     * onCreate has run.
     */
    internal lateinit var parentHeaderBar: ModalToolbarController
    @Inject
    internal lateinit var actions: LockScreenNavigator
    @Inject
    internal lateinit var dialogActions: FragmentNavigator

    /**
     * Null until onCreateOptionsMenu runs; kept so a later UpdateToolbar can change the icon of
     * the item already shown.
     */
    private var contractTypeMenuItem: MenuItem? = null

    /**
     * Icon resource last asked for; onCreateOptionsMenu reads it, so an icon set before the menu
     * exists is not lost.
     */
    private var menuIconRes = DEFAULT_ICON

    private var listener: CounterRecordsListener? = null

    /**
     * Because the when is the receiver of exhaustive, it is an expression, so the compiler
     * requires a branch for every event type.
     */
    override fun onEvent(event: CounterRecordsEvent) {
        when (event) {
            is ShowNotificationsDisabledDialog -> {
                // The event's request code is passed on so the dialog's answer can be matched to
                // the request that opened it.
                dialogActions.showInfo(this, getString(R.string.reminder_disabled_dialog_title),
                        getString(R.string.reminder_disabled_dialog_text),
                        getString(R.string.reminder_disabled_dialog_primaty_cta),
                        getString(R.string.reminder_disabled_dialog_secondary_cta),
                        event.requestCode)
            }
            is ClearCounterRecordsAction -> requireContext().clearCounterRecords()
            is OpenMellaFenEditActivity -> {
                // Started for a result with the event's request code; the view model's
                // handleActivityResult tells results apart by that code.
                actions.startLockScreenForResult(this, event.requestCode, event.arguments)
            }
            is SaveMeterReading -> {
                // With no view the listener is null and the reading is not passed on.
                listener?.showMeterReading(event.meterReading)
            }
            is UpdateToolbar -> {
                parentHeaderBar.setToolbarTitle(null, event.title)
                // Stored before setIcon so a menu created later shows the same icon.
                menuIconRes = event.actionItemRes
                contractTypeMenuItem?.setIcon(menuIconRes)
            }
            is DeleteMeterReadingAction -> {
                // A new dialog is built for each delete request; confirm gets a listener bound to
                // this fragment, cancel a plain dismiss listener.
                val dialogFactory = DialogFactory(requireContext())
                dialogFactory.header = getString(R.string.meter_reading_details_delete_dialog_title)
                dialogFactory.message = getString(R.string.meter_reading_details_delete_dialog_message)
                val deleteListener = DeleteConfirmedListener(this)
                dialogFactory.primaryButtonText = getString(R.string.meter_reading_details_delete_dialog_action)
                dialogFactory.primaryListener = deleteListener
                val dismissListener = DismissDialogListener()
                dialogFactory.secondaryButtonText = getString(R.string.button_label_cancel)
                dialogFactory.secondaryListener = dismissListener
                dialogFactory.buildAlertDialog().show()
            }
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        parentHeaderBar = ModalToolbarController(requireActivity() as AppCompatActivity)
        // Without this, onCreateOptionsMenu is not called and the contract-type icon never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.counter_records, menu)
        // The counter_records menu must contain contract_type; a null result cannot be assigned to
        // the non-null MenuItem.
        val contractTypeItem: MenuItem = menu.findItem(R.id.contract_type)
        contractTypeMenuItem = contractTypeItem
        contractTypeItem.setIcon(menuIconRes)
    }

    companion object {
        /**
         * Resource id 0 is the starting icon value, used until an UpdateToolbar event supplies a
         * real one.
         */
        const val DEFAULT_ICON = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view; events that need the listener before the next onViewCreated are
        // ignored.
        listener = null
    }

    /**
     * The delete dialog's confirm button: the host deletes the shown reading
     * (CounterRecordsListener.onDismiss). Without a view there is no host to tell.
     */
    fun onDeleteConfirmed() {
        // Does nothing when no view, and so no listener, exists.
        listener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved again for each new view, pairing with the reset in onDestroyView.
        listener = resolveDependencyDirect(this, CounterRecordsListener::class.java)
    }
}
