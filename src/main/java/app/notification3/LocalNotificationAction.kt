package app.notification3

import android.app.PendingIntent
import androidx.annotation.DrawableRes
import de.zalnolor.zuhauseplus.R

/**
 * Represents a action-button in a notification.
 */
data class LocalNotificationAction(
    val intent: PendingIntent,
    val title: String,
    @DrawableRes val iconRes: Int = R.drawable.icon_reminder_small,
)
