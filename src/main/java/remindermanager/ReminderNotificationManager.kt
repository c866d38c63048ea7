package remindermanager

import android.content.Context

/**
 * The monthly meter-reading reminder of a contract: one alarm per contract number, set from the
 * reminder time stored in the contract settings. ReminderNotificationManagerImpl is the one
 * implementation.
 */
interface ReminderNotificationManager {

    fun scheduleReminder(context: Context, contractNumber: String)

    fun cancelReminder(context: Context, contractNumber: String)
}
