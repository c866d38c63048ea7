package app.deferred

import com.bravara.zuhauseplus.data.appapi.model.notification.GetAllNotificationsResponse

/**
 * Declared as returning Any?, so callers get no static domain type from it.
 */
internal object GetAllNotificationsMapper : Function1<GetAllNotificationsResponse, Any?> by GetAllNotificationsResponse::toDomain
