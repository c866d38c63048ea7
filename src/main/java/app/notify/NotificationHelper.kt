/*
 * Shows and cancels local notifications through NotificationManagerCompat. Construction registers
 * one channel for each NotificationChannel2 constant, with a German display name and default
 * importance, then deletes any channel whose id is not in that list. show checks that
 * notifications are enabled, builds a notification from the request and the theme, and posts it
 * under the request's notificationId. cancel removes a notification by that same id.
 */
package app.notify

import android.app.Application
import android.os.Build
import app.format2.DisplayText
import app.notification3.LocalNotificationRequest
import app.notification3.NotificationChannel2
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat.Action as o_2
import androidx.core.app.NotificationCompat.Builder as u_2
import app.logging.AppLogger
import androidx.core.content.ContextCompat as ColorResources

class NotificationHelper(
  private val application: Application,
  private val theme: AndroidNotificationTheme,
  private val settings: DisplayText
) : NotificationSender {

  private val channelManager = NotificationManagerCompat.from(application)

  init {
    // The when below has no else branch, so adding an enum constant will not compile until it gets
    // a channel name.
    val channels = NotificationChannel2.values().toList()

    AppLogger.logger.info("Initializing $this with $channels")
    val channelCompats = channels.map {
      NotificationChannelCompat.Builder(it.id, NotificationManagerCompat.IMPORTANCE_DEFAULT).run {
        setName(when (it) {
          NotificationChannel2.CONTRACT_UPDATES -> {
            "Updates zu Ihrem Wechsel zur Musterenergie"
          }
          NotificationChannel2.METER_READING_REMINDER_REGULAR -> {
            "Erinnerungen an Zählerstandseingabe"
          }
          NotificationChannel2.METER_READING_REMINDER_BILLING -> {
            "Erinnerungen an Zählerstandseingabe für Rechnung"
          }
          NotificationChannel2.DATA_SYNC -> {
            "Datensynchronisation"
          }
        })
        return@run this
      }
    }
    // notification channels only exist from Android O on
    if (Build.VERSION.SDK_INT >= 26 && channelCompats.isNotEmpty()) {
      channelManager.createNotificationChannelsCompat(channelCompats.map { it.build() })
    }
    // This runs on every construction, after creation, and removes channels left from constants
    // that no longer exist.
    channelManager.deleteUnlistedNotificationChannels(channels.map { it.id })
  }

  override fun show(request: LocalNotificationRequest): Boolean {
    // Returns false before anything is built when notifications are disabled for the app.
    if (!areNotificationsEnabled()) return false
    val builder = u_2(application, request.channel.id)
    return with(builder) {
      setContentTitle(request.content.title)
      setContentText(request.content.text)
      setSubText(request.content.category)

      // Without bigText the style is cleared to null, so only the plain content text shows.
      request.content.bigText?.let { bigText ->
        setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
      } ?: setStyle(null)

      // Maps the request priority to NotificationCompat levels: LOW gives -1 (PRIORITY_LOW), HIGH
      // gives 0 (PRIORITY_DEFAULT), and MAX gives 1 (PRIORITY_HIGH). Any other value also gives 0.
      setPriority(when (request.priority) {
        NotificationPriority.LOW -> {
          -1
        }
        NotificationPriority.HIGH -> {
          0
        }
        NotificationPriority.MAX -> {
          1
        }
        else -> 0
      })

      theme.run {
        setSmallIcon(smallIconRes)
        // getColor resolves the colour resource to an ARGB int using the application context.
        setColor(ColorResources.getColor(application, iconColorRes))
      }
      // The notification is dismissed when the user taps it.
      setAutoCancel(true)
      setContentIntent(request.contentIntent)

      clearActions()
      // Each request action becomes one button, added in list order.
      request.actions.forEach { action ->
        o_2(
          action.iconRes, action.title, action.intent
        ).also { addAction(it) }
      }
      build()
    }.let { notification ->
      try {
        // The tag is null, so the notification is keyed by notificationId alone. This matches the
        // null tag that cancel uses.
        channelManager.notify(
          null, request.notificationId, notification
        )
        true
      } catch (e: SecurityException) {
        // A SecurityException, such as a missing notification permission, is logged and reported
        // as false instead of being thrown.
        AppLogger.logger.error("Permission denied to show notification", e)
        false
      }
    }
  }

  override fun areNotificationsEnabled(): Boolean {
    return channelManager.areNotificationsEnabled()
  }

  override fun cancel(notificationId: Int) {
    // Uses a null tag, like show, so it removes whatever show posted under this id.
    channelManager.cancel(null, notificationId)
  }
}
