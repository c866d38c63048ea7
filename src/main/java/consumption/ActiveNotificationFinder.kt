package consumption

import java.time.Instant
import notificationmodel.DashboardNotification
import notificationmodel.NotificationType

class ActiveNotificationFinder(val now: Instant) : (List<DashboardNotification>) -> AssignedNotifications {

    /**
     * now is fixed at construction, so all three checks use the same instant. For each type, the
     * first notification in list order that is valid at that instant wins. A type with no valid
     * notification stays null.
     */
    override fun invoke(notifications: List<DashboardNotification>): AssignedNotifications {
        val costWarning = notifications.firstOrNull {
            it.type == NotificationType.WARNING_CARD_COST && now in it.validity
        }
        val costCircleHint = notifications.firstOrNull {
            it.type == NotificationType.HINT_COST_CIRCLE && now in it.validity
        }
        val forecastHint = notifications.firstOrNull {
            it.type == NotificationType.HINT_CONSUMPTION_FORECAST && now in it.validity
        }
        return AssignedNotifications(costWarning, costCircleHint, forecastHint)
    }
}
