/*
 * Handles the reminder switch flipping. Switching it on asks the meter-reading mapper to schedule
 * a reminder for the active contract, then either logs success or posts a dialog event when
 * nothing was scheduled. Switching it off removes the contract's data through the error tracker
 * and logs the disable.
 */
package app.meterreadings.counterrecords

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.velbevex.VelbeVexScheduler
import app.tracking2.TrackingEvent
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel

class ReminderSwitchCallback(val viewModel: CounterRecordsFragmentViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // The sender must be an ObservableBoolean; registering this callback on any other
        // observable makes this cast throw.
        if ((sender as ObservableBoolean).get()) {
            val scheduleResult = viewModel.meterReadingMapper.scheduleReminder(viewModel.getActiveContract().contractNumber)
            when (scheduleResult) {
                is VelbeVexScheduler.ScheduleResult.Scheduled ->
                    viewModel.tracker.logEvent(TrackingEvent.REMINDER_SWITCH_ENABLED)
                is VelbeVexScheduler.ScheduleResult.NotScheduled ->
                    viewModel.postUiEvent(ShowNotificationsDisabledDialog())
            }
        } else {
            viewModel.errorTracker.removeContractData(viewModel.getActiveContract().contractNumber)
            viewModel.tracker.logEvent(TrackingEvent.REMINDER_SWITCH_DISABLED)
        }
    }
}
