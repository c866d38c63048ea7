package app.contract.usecase

import app.contract3.DatedContract
import app.logging.AppLogger
import app.util.orNull
import customer.model.UserData
import java.util.Optional
import kn.n_2

class ResolveNotificationsFunction(
    private val useCase: ObserveNotificationsUseCase
) : (Pair<Optional<String>, Optional<UserData>>) -> n_2<ObserveNotificationsUseCase.UseCaseResult> {

    override fun invoke(pair: Pair<Optional<String>, Optional<UserData>>): n_2<ObserveNotificationsUseCase.UseCaseResult> {
        val userData = pair.second.orNull()
        val customer = userData?.customerValue
        val contractNumber = pair.first.orNull()

        // A number found in both lists resolves to the contract entry, not the welcome monitor
        // status.
        val activeContract: DatedContract? = if (contractNumber != null && userData != null) {
            // contracts are searched before welcome monitor statuses
            val contract: DatedContract? = userData.contracts.firstOrNull { it.contractNumber == contractNumber }
                ?: userData.dalmeZoStatuses.firstOrNull { it.contractNumber == contractNumber }
            if (contract == null) {
                AppLogger.warn("Contract with number $contractNumber not found")
            }
            contract
        } else null

        // With no active contract the repository is not queried and the result carries only the
        // customer, which may itself be null.
        return if (activeContract == null) {
            n_2.just(ObserveNotificationsUseCase.UseCaseResult(customer))
        } else {
            useCase.remoteNotificationRepository
                .getAssignedNotifications(activeContract.contractNumber)
                .map(BuildNotificationsResultFunction(useCase, customer, activeContract))
        }
    }
}
