/*
 * Declares how a host is asked to show a ready-built AllNotificationsFragment.
 */
package notificationlist

import de.zalnolor.incontrol.application.allnotifications.AllNotificationsFragment

interface NotificationListHost {
    fun showAllNotifications(fragment: AllNotificationsFragment)
}
