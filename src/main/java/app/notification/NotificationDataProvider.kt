/*
 * Base for notification sources: an id and a persisted bundle identify and describe each one, and
 * createNotification builds its notification, or null.
 */
package app.notification

import android.app.Application
import android.os.PersistableBundle
import app.notification3.LocalNotificationRequest

abstract class NotificationDataProvider(
    @JvmField
    val id: Int,
    val providerInfo: PersistableBundle
) {
    /**
     * The provider's bundle, as the providers read it.
     */
    val additionalData: PersistableBundle get() = providerInfo

    abstract fun createNotification(application: Application): LocalNotificationRequest?
}
