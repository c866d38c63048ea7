package app.deferred

import com.bravara.zuhauseplus.data.appapi.model.notification.GetAllNotificationsResponse
import notification.AllNotifications

internal object GetAllNotificationsMapper : Function1<GetAllNotificationsResponse, AllNotifications> by GetAllNotificationsResponse::toDomain
