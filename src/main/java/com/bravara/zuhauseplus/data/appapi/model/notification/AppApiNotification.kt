/*
 * Gson model of a single notification with title, description and link text, copied field for
 * field into the domain NotificationEntry. Null values pass through unchanged, with no defaults or
 * checks.
 */
package com.bravara.zuhauseplus.data.appapi.model.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import notification.NotificationEntry

@Keep
data class AppApiNotification(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("LinkTitle") val linkTitle: String? = null,
    @SerializedName("Link") val link: String? = null,
) {
    fun toDomain(): NotificationEntry =
        NotificationEntry(
            title = title,
            description = description,
            linkTitle = linkTitle,
            link = link
        )
}
