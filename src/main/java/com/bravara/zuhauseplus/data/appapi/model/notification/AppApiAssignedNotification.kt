package com.bravara.zuhauseplus.data.appapi.model.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import notification.AssignedNotification
import app.util.parseInstant
import java.time.Instant
import strings.orNull

@Keep
data class AppApiAssignedNotification(
    @SerializedName("Type") val type: AppApiAssignedNotificationType? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("LinkTitle") val linkTitle: String? = null,
    @SerializedName("Link") val link: String? = null,
    @SerializedName("StartDate") val startDate: String? = null,
    @SerializedName("EndDate") val endDate: String? = null
) {
    /**
     * Yields null only when type is null, which Gson also produces for a Type string that matches
     * no enum name. Example: StartDate present and EndDate missing gives parsedStart..Instant.MAX.
     */
    fun toDomainIfSupported() =
        type?.toDomain()?.let { type ->
            AssignedNotification(
                type = type,
                title = title.orNull(),
                text = description.orNull(),
                linkTitle = linkTitle.orNull(),
                linkUrl = link.orNull(),
                // Missing dates leave the validity open on that side
                validity = (startDate?.parseInstant() ?: Instant.MIN)..(endDate?.parseInstant() ?: Instant.MAX)
            )
        }
}
