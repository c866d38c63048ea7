/*
 * Room database that exposes the scheduled-notification DAO.
 */
package com.bravara.zuhauseplus.data.notification

import app.notification.ScheduledNotificationStore
import androidx.room.RoomDatabase

abstract class NotificationSystemDatabase : RoomDatabase() {

    companion object {
        /**
         * Nullable static holder. It starts as null and is not assigned in this class.
         */
        @JvmField
        var instance: NotificationSystemDatabase? = null
    }

    abstract fun notificationDao(): ScheduledNotificationStore
}
