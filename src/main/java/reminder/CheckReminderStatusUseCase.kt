package reminder

import app.notify.NotificationSender
import app.settings.ContractSettingsStore

/**
 * Whether the meter-reading reminder of a contract is on: notifications are allowed and a reminder
 * time is stored for the contract.
 */
class CheckReminderStatusUseCase(
    private val notificationSender: NotificationSender,
    private val settingsStore: ContractSettingsStore
) {

    sealed class Result {
        object Enabled : Result()
        object Disabled : Result()
    }

    fun execute(contractNumber: String): Result =
        if (notificationSender.areNotificationsEnabled() && settingsStore.getReminderTime(contractNumber) != null) {
            Result.Enabled
        } else {
            Result.Disabled
        }
}
