/*
 * Gson model of a titled group of AppApiNotificationEntry items, converted into a domain
 * NotificationGroup.
 */
package com.bravara.zuhauseplus.data.appapi.model.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import notification.NotificationGroup

@Keep
data class AppApiNotificationGroup(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Notifications") val notificationsList: List<AppApiNotificationEntry>? = null
) {
    /**
     * A missing Notifications array maps to an empty list; the title may stay null.
     */
    fun toDomain(): NotificationGroup =
        NotificationGroup(
            title = title,
            notifications = notificationsList?.map { it.toDomain() }.orEmpty()
        )
}
