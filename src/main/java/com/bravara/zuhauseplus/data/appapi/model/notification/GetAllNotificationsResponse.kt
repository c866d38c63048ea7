package com.bravara.zuhauseplus.data.appapi.model.notification

import androidx.annotation.Keep

import app.util.requireJsonValue

import com.google.gson.annotations.SerializedName

import notification.AllNotifications

@Keep
data class GetAllNotificationsResponse(

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("NotificationGroups")
    val notificationGroups: List<AppApiNotificationGroup>? = null
) {
    fun toDomain(): AllNotifications {
        // Copying into locals makes the values checked by requireJsonValue the same ones handed to
        // the constructor.
        val title = title
        requireJsonValue(title)
        val description = description
        requireJsonValue(description)
        // A missing group list becomes an empty list, not null.
        return AllNotifications(
            title = title,
            description = description,
            notificationGroups = notificationGroups?.map { it.toDomain() } ?: emptyList()
        )
    }
}
