/*
 * Renders the reminder card in one of two states, depending on whether DescriptionPresenter
 * reports a stored description. The stored state is an active reminder with edit and delete
 * buttons; the other is a suggestion with activate and secondary edit buttons. onCreateView builds
 * the presenter from the host ReminderView and this fragment, then draws the card. The
 * DescriptionView2 callbacks either redraw the card or, for clearDescription, ask for confirmation
 * before deleting. refreshView rereads the presenter each time, so it may only run after
 * onCreateView has set binding and presenter.
 */
package de.zalnolor.incontrol.application.reminder

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.common.DebouncedClickListener
import app.consumption.ContractDataSource
import app.consumption4.DialogFactory
import app.velbevex.VelbeVexScheduler
import dataaccess.ContractSource
import app.databinding.ActionCardBaseBinding
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject
import reminder.settings.DescriptionPresenter
import reminder.settings.DescriptionView2
import remindersettings.ReminderCancelListener
import remindersettings.ReminderDeleteListener
import reminder.settings.ReminderView
import remindermanager.ReminderNotificationManager as ReminderRepository
import app.settings.ContractSettingsStore
import app.tracking.TrackingController
import app.tracking2.TrackingEvent

class ReminderDescriptionFragment : Hilt_ReminderDescriptionFragment(), DescriptionView2 {
    lateinit var binding: ActionCardBaseBinding
    lateinit var mainView: ReminderView
    lateinit var presenter: DescriptionPresenter

    @Inject
    lateinit var tracker: TrackingController

    @Inject
    lateinit var contractSettingsStore: ContractSettingsStore

    @Inject
    lateinit var reminderPreferences: ContractSource

    @Inject
    lateinit var dataInteractor: ContractDataSource

    @Inject
    lateinit var reminderRepository: ReminderRepository

    @Inject
    lateinit var createDefaultMeterReadingReminderUseCase: VelbeVexScheduler

    override fun clearDescription() {
        // Does nothing when the fragment is detached.
        val context = context ?: return
        val applicationContext = context.applicationContext
        val dialog = DialogFactory(context)
        dialog.setHeaderFromResource(R.string.reminder_delete_dialog_title)
        dialog.message = context.getString(R.string.reminder_delete_dialog_message)
        dialog.primaryButtonText = getString(R.string.reminder_delete_action)
        // The delete listener gets the application context, which outlives the dialog's activity
        // context.
        dialog.primaryListener = ReminderDeleteListener(this, applicationContext)
        dialog.secondaryButtonText = getString(R.string.button_label_cancel)
        dialog.secondaryListener = ReminderCancelListener()
        dialog.buildAlertDialog().show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActionCardBaseBinding.inflate(inflater, container, false)
        val activity = activity
        // The host is the activity if it implements ReminderView, otherwise the parent fragment;
        // if neither does, the cast throws.
        mainView = activity as? ReminderView ?: parentFragment as ReminderView
        val description = Html.fromHtml(getString(R.string.reminder_description_suggestion))
        presenter = DescriptionPresenter(
            mainView,
            this,
            contractSettingsStore,
            dataInteractor,
            description,
            tracker,
            createDefaultMeterReadingReminderUseCase
        )
        refreshView()
        return binding.root
    }

    fun refreshView() {
        // Stored: the description becomes the body, the title is blank and the icon shows the
        // reminder as on. Not stored: fixed body text, the description as title, and the icon off.
        when (presenter.hasStoredDescription()) {
            true -> {
                binding.bodyText.text = presenter.getDescription()
                binding.titleText.text = ""
                binding.iconView.setImageResource(R.drawable.asset_reminder_on)
            }
            false -> {
                binding.bodyText.text = getString(R.string.reminder_description_title_b)
                binding.titleText.text = presenter.getDescription()
                binding.iconView.setImageResource(R.drawable.asset_reminder_off)
            }
        }
        // Each refresh sets new listeners, replacing the previous ones.
        binding.firstButton.setOnClickListener(object : DebouncedClickListener(0) {
            override fun onDebouncedClick(v: View) {
                // Read before branching so the activate path has a contract number; with nothing
                // stored and no active contract, a tap does nothing.
                val contractNumber = presenter.contractNumberProvider.getActiveContractNumber()
                if (presenter.hasStoredDescription()) {
                    presenter.descriptionView.showLoading()
                    presenter.descriptionView.hideDescription()
                    presenter.reminderView.navigateBack()
                } else if (contractNumber != null) {
                    presenter.resourceProvider.scheduleReminder(contractNumber)
                    presenter.reminderView.showReminderText(contractNumber)
                    presenter.descriptionView.showDescription()
                    presenter.reminderStore.logEvent(TrackingEvent.REMINDER_ENABLE_TAP)
                }
            }
        })
        binding.firstButton.setText(if (presenter.hasStoredDescription()) R.string.reminder_edit_button else R.string.reminder_activate_suggestion_button)
        binding.firstButton.contentDescription = if (presenter.hasStoredDescription()) getString(R.string.locator_reminder_edit) else getString(R.string.locator_reminder_enable)
        // With a stored description, this asks the description view to clear, which in this
        // fragment opens the delete confirmation; otherwise it just navigates back.
        binding.secondButton.setOnClickListener(object : DebouncedClickListener(0) {
            override fun onDebouncedClick(v: View) {
                if (presenter.hasStoredDescription()) {
                    presenter.descriptionView.showLoading()
                    presenter.descriptionView.clearDescription()
                } else {
                    presenter.reminderView.navigateBack()
                }
            }
        })
        binding.secondButton.setText(if (presenter.hasStoredDescription()) R.string.reminder_delete_action else R.string.reminder_edit_button_secondary)
        binding.secondButton.contentDescription = if (presenter.hasStoredDescription()) getString(R.string.locator_reminder_enable) else getString(R.string.locator_reminder_edit)
    }

    override fun showDescription() {
        // An Activity host only hides its loading state; a fragment host gets the card redrawn.
        if (mainView is Activity) {
            mainView.hideLoading()
        } else {
            refreshView()
            refreshView()
        }
    }

    /**
     * Redraws from the presenter's current state.
     */
    override fun showEmptyDescription() {
        refreshView()
    }

    /**
     * Both are no-ops, so when this fragment is the presenter's description view, the first
     * button's showLoading and hideDescription calls have no visible effect.
     */
    override fun hideDescription() {}

    override fun showLoading() {}
}
