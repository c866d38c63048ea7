/*
 * Picks from the given notifications the first cost warning, the first cost circle hint and the
 * first consumption forecast hint whose validity contains the fixed instant given at construction,
 * and returns the three together, each null when nothing matches.
 */
package consumption

import java.time.Instant
import notification.AssignedNotification as DashboardNotification
import notification.AssignedNotificationType as NotificationType

class ActiveNotificationFinder(val now: Instant) : (List<DashboardNotification>) -> CostConsumptionAssignedNotifications {

    override fun invoke(notifications: List<DashboardNotification>): CostConsumptionAssignedNotifications {
        // When several valid notifications share a type, list order decides. Validity is checked
        // against the stored now, not the clock at call time.
        val costWarning = notifications.firstOrNull {
            it.type == NotificationType.WARNING_CARD_COST && now in it.validity
        }
        val costCircleHint = notifications.firstOrNull {
            it.type == NotificationType.HINT_COST_CIRCLE && now in it.validity
        }
        val forecastHint = notifications.firstOrNull {
            it.type == NotificationType.HINT_CONSUMPTION_FORECAST && now in it.validity
        }
        return CostConsumptionAssignedNotifications(costWarning, costCircleHint, forecastHint)
    }
}
