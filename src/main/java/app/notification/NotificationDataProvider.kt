package app.notification

import android.app.Application
import android.os.PersistableBundle
import app.notification3.LocalNotificationRequest

abstract class NotificationDataProvider(
    val id: Int,
    val providerInfo: PersistableBundle
) {
    /**
     * Returning null means nothing is shown for this provider.
     */
    abstract fun createNotification(application: Application): LocalNotificationRequest?
}
