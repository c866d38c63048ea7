/*
 * Makes a contract the selected one synchronously, checking it against the cached user data before
 * storing the choice and updating tracking. A missing cache or an unknown number throws instead of
 * returning a result.
 */
package app.contract.usecase

import app.contract3.DatedContract
import app.settings.UserPreferencesContract
import app.tracking.TrackingController
import app.userdata.UserDataRepository
import app.consumption4.orNull

class SwitchContractUseCase(
    private val userDataRepository: UserDataRepository,
    private val userSettingsStore: UserPreferencesContract,
    private val tracker: TrackingController
) {

    fun switchContract(contractNumber: String): ContractSwitchResult {
        // blockingGet holds the calling thread until the offline read completes; an empty read
        // throws IllegalStateException.
        val userData = userDataRepository.getUserDataOffline().blockingGet().orNull()
            ?: throw IllegalStateException("User data is not cached")

        val activeContract = userData.findContractByNumber(contractNumber)
            ?: throw IllegalArgumentException("Requested to use unknown contract with number '$contractNumber'")

        // If the contract is already selected, nothing is stored and tracking is left untouched.
        if (userSettingsStore.selectedContract == contractNumber) {
            return ContractSwitchResult.NoChangeRequired(activeContract)
        }

        userSettingsStore.setSelectedContract(activeContract.contractNumber)
        // Tracking is updated only after the new selection is stored.
        tracker.setContractType(activeContract.contractType)
        tracker.setCustomerProperty()
        return ContractSwitchResult.ContractChanged(activeContract)
    }

    sealed class ContractSwitchResult {
        object EmptySwitchResult : ContractSwitchResult()

        data class NoChangeRequired(val activeContract: DatedContract) : ContractSwitchResult()
        data class ContractChanged(val activeContract: DatedContract) : ContractSwitchResult()
    }
}
