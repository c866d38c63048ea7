/*
 * Supplies the reminder description for the active contract. If that contract has a stored
 * reminder time, the description is read from the settings store; otherwise the fallback text
 * passed in is returned. The active contract number is looked up again on each call.
 */
package reminder.settings

import android.text.Spanned
import app.settings.ContractSettingsStore
import app.consumption.ContractDataSource
import app.tracking.TrackingController
import app.velbevex.VelbeVexScheduler

class DescriptionPresenter(
        val reminderView: ReminderView,
        val descriptionView: DescriptionView2,
        val settingsStore: ContractSettingsStore,
        val contractNumberProvider: ContractDataSource,
        fallbackDescription: Spanned,
        val reminderStore: TrackingController,
        val resourceProvider: VelbeVexScheduler
) {
    val fallbackDescription: CharSequence = fallbackDescription

    /**
     * This can still return null when a reminder time exists but no description value is stored
     * for the contract.
     */
    fun getDescription(): CharSequence? {
        return if (hasStoredDescription()) {
            contractNumberProvider.activeContractNumber?.let {
                val store = settingsStore as ContractSettingsStore
                ContractSettingsStore.REMINDER_DESCRIPTION.read(store.preferences, store.contractKey(it))
            }
        } else {
            fallbackDescription
        }
    }

    /**
     * The check is on the reminder time, not on the description itself, and it is false when there
     * is no active contract.
     */
    fun hasStoredDescription(): Boolean {
        return contractNumberProvider.activeContractNumber
                ?.let(settingsStore::getReminderTime) != null
    }
}
