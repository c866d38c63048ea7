/*
 * Lets the user pick a reminder frequency and a day within that period from two spinners, and
 * passes each choice to a ReminderSetPresenter built in onCreateView. Picking a frequency leads
 * the presenter's interval view, which is this fragment, to swap the day spinner's option list via
 * showIntervalOptions. A day the presenter asks to show before that swap is held in
 * pendingDayOfInterval and applied once the new adapter is set. The spinners and presenter are
 * lateinit, so the IntervalView methods must not run before onCreateView.
 */
package de.zalnolor.incontrol.application.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import dataaccess.ContractSource
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.zuhauseplus.R
import app.databinding.SpinnerFormBinding
import javax.inject.Inject
import app.schedule.RenewalPeriod
import reminder.settings.IntervalView
import reminder.settings.ReminderSaveListener
import reminder.settings.ReminderSetPresenter
import reminder.settings.ReminderView
import app.settings.ContractSettingsStore
import app.tracking.TrackingController
import app.quatato.TrackingPoint

@AndroidEntryPoint
class ReminderSetFragment : Hilt_ReminderSetFragment(), IntervalView {

    @Inject
    lateinit var repository: ContractSource

    @Inject
    lateinit var contractSettingsStore: ContractSettingsStore

    @Inject
    lateinit var tracker: TrackingController
    lateinit var actionListener: ReminderSetPresenter
    lateinit var frequencySpinner: Spinner
    lateinit var daySpinner: Spinner
    private var pendingDayOfInterval: Int? = null

    /**
     * The spinner position equals the enum ordinal, so the frequency entries must follow
     * RenewalPeriod's declaration order; null leaves the selection unchanged.
     */
    override fun showInterval(frequency: RenewalPeriod?) {
        frequency?.let { frequencySpinner.setSelection(it.ordinal) }
    }

    override fun showDayOfInterval(dayOfInterval: Int) {
        // Kept until the frequency listener has installed the day adapter for the new interval.
        // Replacing the adapter would discard an earlier selection.
        pendingDayOfInterval = dayOfInterval
        if (daySpinner.adapter != null) daySpinner.setSelection(dayOfInterval)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.sendQuatatoEvent(TrackingPoint.REMINDERS_EDIT)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = SpinnerFormBinding.inflate(inflater, container, false)
        frequencySpinner = binding.frequencySpinner
        daySpinner = binding.daySpinner

        binding.submitButton.setOnClickListener(ReminderSaveListener(this))
        // The ReminderView is the activity if it implements the interface, otherwise the parent
        // fragment; if neither does, the cast throws.
        var reminderView = activity as? ReminderView
        if (reminderView == null) {
            reminderView = parentFragment as ReminderView
        }

        val contractSettingsStore = contractSettingsStore
        val contractNumber = repository.getContractId()

        actionListener = ReminderSetPresenter(
            reminderView,
            this@ReminderSetFragment,
            contractSettingsStore,
            contractNumber,
            tracker
        )

        frequencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val presenter = actionListener
                // Inverse of showInterval: a position at or beyond the enum's size throws here.
                val interval = RenewalPeriod.values()[position]
                val selectedItem = frequencySpinner.selectedItem as String
                val selection = presenter.selection
                selection.frequency = interval
                selection.frequencyLabel = selectedItem
                selection.update()
                // intervalView is the fragment passed to the presenter above, so this calls
                // showIntervalOptions on this fragment and reloads the day list for the chosen
                // period.
                presenter.intervalView.showIntervalOptions(presenter.selection.frequency)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        daySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val presenter = actionListener
                val selectedItem = daySpinner.selectedItem as String?
                val selection = presenter.selection
                // The position is stored as the day index, so it follows the order of the array
                // resource currently loaded; selectedItem is read as nullable.
                selection.dayOfInterval = position
                selection.dayLabel = selectedItem
                selection.update()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // Return the fragment view/layout
        return binding.root
    }

    /**
     * Example: MONTH loads reminder_day_selection_monthly. Setting the new adapter drops the
     * previous day selection, which is why a pending day is reapplied afterwards.
     */
    override fun showIntervalOptions(renewalPeriod: RenewalPeriod) {
        val reminderSpinner = daySpinner
        var intervalDayOptionID: Int = when (renewalPeriod) {

            RenewalPeriod.WEEK -> R.array.reminder_day_selection_weekly
            RenewalPeriod.TWO_WEEKS -> R.array.reminder_day_selection_two_weeks
            RenewalPeriod.MONTH -> R.array.reminder_day_selection_monthly
        }
        val adapter = ArrayAdapter.createFromResource(reminderSpinner.context, intervalDayOptionID,
            android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        daySpinner.adapter = adapter
        pendingDayOfInterval?.let { daySpinner.setSelection(it) }
        // Cleared so a later frequency change does not reapply an old day.
        pendingDayOfInterval = null
    }

    companion object {

        const val NO_SELECTION = 0
    }
}
