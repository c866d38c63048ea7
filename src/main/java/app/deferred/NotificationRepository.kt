package app.deferred

import notification.AssignedNotification as DomainAssignedNotification
import notification.AssignedNotificationRequestBody
import kn.n_2
import sn.c_2
import sn.i_2
import un.d_2
import xn.p_2

/**
 * Only getAssignedNotifications has a typed element; the other operations return wildcard-typed
 * results that callers must handle.
 */
interface NotificationRepository {
        fun refreshAssignedNotifications(): c_2
        fun getAssignedNotifications(contractNumber: String): n_2<List<DomainAssignedNotification>>
        fun postAssignedNotifications(
            contractNumber: String,
            assignedNotificationRequestBody: AssignedNotificationRequestBody
        ): i_2<*>
        fun getAllNotifications(): p_2<*, *>
        fun readUnreadNotifications(): d_2<*>
}
