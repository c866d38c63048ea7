package com.bravara.zuhauseplus.data.appapi.model.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import notification.NotificationContainer
import extensions.orThrow

@Keep
data class AppApiNotificationContainer(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("NotificationsTitle") val notificationsTitle: String? = null,
    @SerializedName("Notifications") val notifications: List<AppApiNotification>? = null
) {
    /**
     * Title and description go through orThrow, while notificationsTitle stays nullable; a missing
     * Notifications array becomes an empty list rather than null.
     */
    fun toDomain(): NotificationContainer =
        NotificationContainer(
            title = title.orThrow(),
            description = description.orThrow(),
            notificationsTitle = notificationsTitle,
            notifications = notifications?.map { it.toDomain() }.orEmpty()
        )
}
