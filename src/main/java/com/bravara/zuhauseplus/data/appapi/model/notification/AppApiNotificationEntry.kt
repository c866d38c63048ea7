/*
 * Gson model of one entry inside an AppApiNotificationGroup, with the same JSON keys as
 * AppApiNotification. It copies nullable fields straight into NotificationEntry.
 */
package com.bravara.zuhauseplus.data.appapi.model.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import notification.NotificationEntry

@Keep
data class AppApiNotificationEntry(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("LinkTitle") val linkTitle: String? = null,
    @SerializedName("Link") val link: String? = null
) {
    fun toDomain(): NotificationEntry =
        NotificationEntry(
            title = title,
            description = description,
            linkTitle = linkTitle,
            link = link
        )
}
