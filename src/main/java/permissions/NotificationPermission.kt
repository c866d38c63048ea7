/*
 * Reports whether notifications are enabled for this app, using NotificationManagerCompat with the
 * given context.
 */
package permissions

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationPermission(private val context: Context) {
    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
