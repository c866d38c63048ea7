/*
 * Stored form of a scheduled notification: id, local fire time, provider bundle and provider name.
 */
package app.notification

import android.os.PersistableBundle
import java.time.LocalDateTime

data class ScheduledNotificationEntity(
    val id: Int,
    val scheduleTime: LocalDateTime,
    val notification: PersistableBundle,
    val notificationDataProviderName: String,
)
