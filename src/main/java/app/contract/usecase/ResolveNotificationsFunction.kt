/*
 * Turns a selected contract number and user data into a stream of notification results, used with
 * switchMap so that a new pair replaces the previous request. Without an active contract it emits
 * a single result holding only the customer. Otherwise it fetches that contract's assigned
 * notifications and maps each list through BuildNotificationsResultFunction.
 */
package app.contract.usecase

import io.reactivex.rxjava3.core.Observable

import app.contract3.DatedContract
import app.logging.AppLogger
import app.consumption4.orNull
import customer.model.UserData
import java.util.Optional

class ResolveNotificationsFunction(
    private val useCase: ObserveNotificationsUseCase
) : (Pair<Optional<String>, Optional<UserData>>) -> Observable<ObserveNotificationsUseCase.UseCaseResult> {

    override fun invoke(pair: Pair<Optional<String>, Optional<UserData>>): Observable<ObserveNotificationsUseCase.UseCaseResult> {
        val userData = pair.second.orNull()
        val customer = userData?.customerValue
        val contractNumber = pair.first.orNull()

        // Null when either input is missing or when neither contracts nor statuses carry that
        // number.
        val activeContract: DatedContract? = if (contractNumber != null && userData != null) {
            // contracts are searched before welcome monitor statuses
            val contract: DatedContract? = userData.contracts.firstOrNull { it.contractNumber == contractNumber }
                ?: userData.dalmeZoStatuses.firstOrNull { it.contractNumber == contractNumber }
            if (contract == null) {
                AppLogger.warn("Contract with number $contractNumber not found")
            }
            contract
        } else null

        return if (activeContract == null) {
            Observable.just(ObserveNotificationsUseCase.UseCaseResult(customer))
        } else {
            // The number is non-null here because the contract was matched by equality with a
            // non-null number.
            useCase.remoteNotificationRepository
                .getAssignedNotifications(activeContract.contractNumber!!)
                .map(BuildNotificationsResultFunction(useCase, customer, activeContract))
        }
    }
}
