package app.notify

import android.app.Application
import android.os.Build
import app.format2.DisplayText
import app.notification3.LocalNotificationRequest
import app.notification3.NotificationChannel2
import d1.c0_2
import d1.n_2
import d1.o_2
import d1.t_2
import d1.u_2
import app.logging.AppLogger
import ui.callbacks.ColorResources

class NotificationHelper(
  private val application: Application,
  private val theme: AndroidNotificationTheme,
  private val settings: DisplayText
) : NotificationSender {

  private val channelManager = c0_2(application)

  /**
   * Registers one channel per NotificationChannel2 value at construction, before any show call can
   * use a channel id.
   */
  init {
    val channels = NotificationChannel2.values().toList()

    AppLogger.logger.info("Initializing $this with $channels")
    val channelCompats = channels.map {
      n_2.a_2(it.id).a.run {
        // This when covers every enum value, so a new channel will not compile until it gets a
        // user-visible name here.
        b = when (it) {
          NotificationChannel2.MEMBER_BENEFIT_UPDATES -> {
            "Updates zu Ihrem Wechsel zur Musterenergie"
          }
          NotificationChannel2.READING_REMINDERS -> {
            "Erinnerungen an Zählerstandseingabe"
          }
          NotificationChannel2.BILL_READING_REMINDERS -> {
            "Erinnerungen an Zählerstandseingabe für Rechnung"
          }
          NotificationChannel2.DATA_SYNC -> {
            "Datensynchronisation"
          }
        }
        return@run this
      }
    }
    // notification channels only exist from Android O on
    if (Build.VERSION.SDK_INT >= 26 && channelCompats.isNotEmpty()) {
      channelManager.b.createNotificationChannels(channelCompats.map { it.a() })
    }
    channelManager.b(channels.map { it.id })
  }

  override fun show(request: LocalNotificationRequest): Boolean {
    // Returns false before building anything when notifications are disabled.
    if (!areNotificationsEnabled()) return false
    val builder = u_2(application, request.channel.id)
    return with(builder) {
      f(request.content.title)
      e(request.content.text)
      m = u_2.c(request
      .content.category)

      request.content.bigText?.let { bigText ->
        i(t_2().apply {
          e = u_2.c(bigText)
        })
      } ?: i(null)

      j = when (request.priority) {
        NotificationPriority.LOW -> {
          -1
        }
        NotificationPriority.HIGH -> {
          0
        }
        NotificationPriority.MAX -> {
          1
        }
      }

      theme.run {
        v.icon = smallIconRes
        // Color is resolved against the application context on every call.
        q = ColorResources.getColor(application, iconColorRes)
      }
      d(true)
      g = request.contentIntent

      b.clear()
      request.actions.forEach { action ->
        o_2(
          action.iconRes, action.title, action.intent
        ).also { b.add(it) }
      }
      a()
    }.let { notification ->
      try {
        channelManager.d(
          null, request.notificationId, notification
        )
        true
      } catch (e: SecurityException) {
        AppLogger.logger.error("Permission denied to show notification", e)
        false
      }
    }
  }

  override fun areNotificationsEnabled(): Boolean {
    return channelManager.a()
  }

  override fun cancel(notificationId: Int) {
    channelManager.b.cancel(null, notificationId)
  }
}
