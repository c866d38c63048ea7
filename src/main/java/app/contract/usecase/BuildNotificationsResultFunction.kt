/*
 * Builds the notifications result for one list of assigned notifications. It pairs the customer
 * and active contract given at construction with at most one warning-card notification and one
 * tariff-details notification that are valid now.
 */
package app.contract.usecase

import app.contract3.DatedContract
import notification.AssignedNotification
import notification.AssignedNotificationType
import customer.model.Customer
import java.time.Instant

class BuildNotificationsResultFunction(
    private val useCase: ObserveNotificationsUseCase,
    private val customer: Customer?,
    private val activeContract: DatedContract?
) : (List<AssignedNotification>) -> ObserveNotificationsUseCase.UseCaseResult {

    override fun invoke(notifications: List<AssignedNotification>): ObserveNotificationsUseCase.UseCaseResult {
        // Read once, so both lookups test validity against the same instant from the use case's
        // clock.
        val now = Instant.now(useCase.clock)

        return ObserveNotificationsUseCase.UseCaseResult(
            customer = customer,
            activeContract = activeContract,
            warningCardNotification = notifications.firstOrNull {
                // If several notifications of this type are valid, the earliest in list order
                // wins; no match gives null.
                it.type == AssignedNotificationType.WARNING_CARD_CONTRACT_DATA && it.validity.contains(now)
            },
            tariffDetailsNotification = notifications.firstOrNull {
                it.type == AssignedNotificationType.HINT_TARIFF_DETAILS && it.validity.contains(now)
            }
        )
    }
}
