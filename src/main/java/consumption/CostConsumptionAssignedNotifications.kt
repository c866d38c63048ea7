/*
 * Groups the notifications assigned to the warning card, cost circle and forecast, each nullable.
 */
package consumption

import notification.AssignedNotification

data class CostConsumptionAssignedNotifications(
    val warningCardNotification: AssignedNotification?,
    val costCircleNotification: AssignedNotification?,
    val consumptionForecastNotification: AssignedNotification?
)
