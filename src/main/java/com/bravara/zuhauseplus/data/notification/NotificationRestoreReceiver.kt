/*
 * After a device boot or when external applications become available, asks the scheduler to
 * reschedule every notification. It keeps the resulting subscription in a static container.
 */
package com.bravara.zuhauseplus.data.notification

import android.content.Context
import android.content.Intent
import app.notification.BaseRestoreReceiver
import app.notification.NotificationScheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable as Disposables

class NotificationRestoreReceiver : BaseRestoreReceiver() {

    lateinit var notificationInteractor: NotificationScheduler

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != null &&
            (
                intent.action == Intent.ACTION_BOOT_COMPLETED ||
                    intent.action == Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE
                )
        ) {
            // Clear disposes subscriptions from an earlier broadcast before adding the new one, so
            // repeated broadcasts leave at most one reschedule subscription held.
            logger.clear()
            logger.add(notificationInteractor.rescheduleAll())
        }
    }

    companion object {
        /**
         * Shared across all receiver instances, because each broadcast may get a new receiver
         * object.
         */
        @JvmField
        val logger = Disposables()
    }
}
