package com.bravara.zuhauseplus.data.appapi.model.notification

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import notification.AssignedNotification

@Keep
data class AssignedNotificationsResponse(

    @SerializedName("Notifications")
    val notifications: List<AppApiAssignedNotification>? = null
) {

    fun toDomain(): List<AssignedNotification> {
        // Entries whose conversion returns null are dropped, and a missing list yields an empty
        // list.
        return notifications?.mapNotNull { it.toDomainIfSupported() }
            ?: emptyList()
    }
}
