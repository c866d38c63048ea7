package app.deferred

import com.bravara.zuhauseplus.data.appapi.model.notification.AssignedNotificationsResponse
import notification.AssignedNotification

internal object AssignedNotificationsMapper : Function1<AssignedNotificationsResponse, List<AssignedNotification>> by AssignedNotificationsResponse::toDomain
