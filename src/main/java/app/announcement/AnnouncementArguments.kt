/*
 * Parcelable arguments that carry one remote notification container to the announcement screen.
 */
package app.announcement

import app.meterreading3.ScreenArguments
import kotlinx.parcelize.Parcelize
import notification.dto.RemoteNotificationContainerDto

@Parcelize
data class AnnouncementArguments(val container: RemoteNotificationContainerDto) : ScreenArguments
