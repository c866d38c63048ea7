/*
 * Chooses once per screen which texts the prognosis tips screen shows. onInitialize picks a
 * recommendation string from the installment flags, and a reminder description from whether the
 * active contract already has a reminder with notifications enabled. onInitialized then reports
 * the screen to both tracking channels, and handleActivityResult turns one specific activity
 * result into a UI event. Only reminderEnabled is observable; the other fields are plain values.
 */
package de.zalnolor.incontrol.application.prognosis.tips

import android.content.Intent
import app.consumption.ContractDataSource
import app.context.StringProvider
import app.velbevex.VelbeVexScheduler
import de.zalnolor.zuhauseplus.R
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.notify.NotificationSender
import app.prognosis.tips.DefaultPrognosisTipsScreen
import app.prognosis.tips.PrognosisTipsArguments
import reminder.settings.ContractRemover
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import app.quatato.TrackingPoint
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.ui2.NonNullLiveData

class PrognosisTipsViewModel(
    @JvmField val localNotificationRepository: NotificationSender,
    @JvmField val stringResolver: StringProvider,
    schedulerProvider: SchedulerProvider,
    @JvmField val contractSettingsStore: ContractSettingsStore,
    @JvmField val tracker: TrackingController,
    @JvmField val reminderScheduler: VelbeVexScheduler,
    @JvmField val reminderInteractor: ContractRemover,
    @JvmField val dataInteractor: ContractDataSource
) : BaseViewModel<ScreenArguments, Any>(schedulerProvider) {
    override fun onInitialize(arguments: ScreenArguments) {
        // Any other argument type throws ClassCastException here.
        val args = arguments as PrognosisTipsArguments
        // Example: with a change recommended and a forecasted refund of 0, the refund text is
        // picked, because zero counts as a refund. With no change recommended and an insecure
        // market, the market text is picked whatever forecastIsCertain says.
        recommendationTextRes = if (args.installmentChangeRecommended) {
            if (args.forecastedRefund.value >= 0) {
                R.string.prognosis_tips_change_recommended_refund
            } else {
                R.string.prognosis_tips_change_recommended_shortfall
            }
        } else {
            if (args.energyMarketCurrentlyInsecure) {
                R.string.prognosis_tips_change_not_recommended_market
            } else {
                if (args.forecastIsCertain) {
                    R.string.prognosis_tips_change_not_recommended_certain
                } else {
                    R.string.prognosis_tips_change_not_recommended_uncertain
                }
            }
        }
        recommended = args.installmentChangeRecommended

        val contract = dataInteractor.getActiveContract()
        // All three conditions must hold. Short-circuiting means getReminderTime is only queried
        // when a contract exists and notifications are enabled.
        reminderEnabled.value =
            contract != null && localNotificationRepository.areNotificationsEnabled()
                    && contractSettingsStore.getReminderTime(contract.contractNumber) != null

        // A one-time copy of reminderEnabled, not kept in sync if the LiveData changes later.
        reminderDisabled = !reminderEnabled.value

        reminderDescriptionRes = if (reminderEnabled.value) {
            R.string.prognosis_tips_reminder_description_already_enabled
        } else {
            R.string.prognosis_tips_reminder_description_not_enabled
        }
    }

    /**
     * Both resource fields stay 0 until onInitialize assigns one of the string ids.
     */
    var recommendationTextRes: Int = 0
    var recommended: Boolean = false
    var reminderDisabled: Boolean = false
    var reminderDescriptionRes: Int = 0
    val reminderEnabled: NonNullLiveData<Boolean> = NonNullLiveData(false)

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.PROGONOSIS_TIPS_SHOWN)
        tracker.sendQuatatoEvent(TrackingPoint.PROGNOSIS_FLOW_COST_RECOMMENDATIONS)
    }

    /**
     * Claims every result with request code 1000 but posts the event only for result code 10001.
     * For example, (1000, 0) returns true with no event, and (2000, 10001) returns false.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            1000 -> {
                when (resultCode) {
                    10001 -> {
                        postUiEvent(DefaultPrognosisTipsScreen)
                    }
                }
                true
            }
            else -> false
        }
    }

}
