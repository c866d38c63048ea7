/*
 * Handles an alarm broadcast by running the base receiver first, then passing the numeric id in
 * the intent URI to the notification scheduler.
 */
package com.bravara.zuhauseplus.data.notification

import android.content.Context
import android.content.Intent
import app.notification.BaseAlarmReceiver
import app.notification.NotificationScheduler

class NotificationAlarmReceiver : BaseAlarmReceiver() {

    /**
     * Must be assigned before any broadcast arrives.
     */
    lateinit var notificationInteractor: NotificationScheduler

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val uri = intent.data
        // A missing URI or parameter gives an empty id, which skips the trigger; a non-numeric id
        // makes parseInt throw NumberFormatException.
        val alarmId = uri?.getQueryParameter("db") ?: ""
        if (alarmId.isNotEmpty()) {
            notificationInteractor.triggerNotification(Integer.parseInt(alarmId))
        }
    }
}
