/*
 * Hosts the reminder wizard as a ReminderView and, on each resume, picks its content by whether
 * notifications are enabled: ReminderDescriptionFragment if they are,
 * ReminderCheckNotificationsFragment if not. Other callbacks update the contract's alarm through
 * ReminderNotificationManager. actionListener is created in onCreate and must exist before
 * onResume reads it.
 */
package de.zalnolor.incontrol.application.reminder

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.notify.NotificationSender
import reminder.settings.ReminderView
import reminder.settings.ReminderWarningPresenter
import remindermanager.ReminderNotificationManager
import app.tracking.TrackingController
import app.quatato.TrackingPoint

@AndroidEntryPoint
class ReminderWizardFragment : Hilt_ReminderWizardFragment(), ReminderView {

    @Inject
    lateinit var tracker: TrackingController

    @Inject
    lateinit var reminderNotificationManager: ReminderNotificationManager

    @Inject
    lateinit var localNotificationRepository: NotificationSender
    lateinit var actionListener: ReminderWarningPresenter

    override fun showSaveError() {
        showFragment(ReminderDescriptionFragment(), false, false)
    }

    /**
     * Cancels and then reschedules from the stored reminder time; if none is stored,
     * scheduleReminder sets nothing and the contract is left without an alarm. requireActivity
     * throws when the fragment is detached.
     */
    override fun showReminderText(contractNumber: String) {
        reminderNotificationManager.cancelReminder(requireActivity().applicationContext, contractNumber)
        reminderNotificationManager.scheduleReminder(requireActivity().applicationContext, contractNumber)

        val fragmentManager = childFragmentManager
        fragmentManager.popBackStack()
    }

    override fun showNotice(contractNumber: String) {
        reminderNotificationManager.cancelReminder(requireActivity().applicationContext, contractNumber)
    }

    override fun hideLoading() {}

    override fun navigateBack() {
        showFragment(ReminderSetFragment(), true, true)
    }

    override fun showDiscardDialog() {
        showFragment(ReminderCheckNotificationsFragment(), false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionListener = ReminderWarningPresenter(this, localNotificationRepository)
        tracker.sendQuatatoEvent(TrackingPoint.REMINDERS)
    }

    override fun onResume() {
        super.onResume()
        val presenter = actionListener
        // Checked on every resume, so a change made while the fragment was paused is picked up.
        if (presenter.localNotificationRepository.areNotificationsEnabled()) {
            presenter.view.showSaveError()
        } else {
            presenter.view.showDiscardDialog()
        }
        tracker.trackScreenView("Reminder")
    }
}
