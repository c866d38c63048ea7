/*
 * Starts other apps from the current activity: insertCalendarEvent opens a calendar insert screen
 * filled in with an all-day event, and openWebUrl passes an http or https link to a viewing app.
 * Each method asks the provider for the activity at call time and builds an implicit intent. A
 * missing handler becomes NotFound and a successful start becomes Opened; any other exception
 * reaches the caller.
 */
package app.launcher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import app.calendar.AllDayCalendarEvent
import app.calendar.LocalDateTimeCalendarEvent
import app.context.ActivityProvider
import java.time.Clock
import java.time.ZoneOffset

class ExternalAppLauncher(
    private val clock: Clock,
    private val contextProvider: ActivityProvider,
) : IntentLauncher {

    /**
     * The activity the app shows now; launches start from it.
     */
    fun currentActivity() = contextProvider.getCurrentActivity()

    override fun insertCalendarEvent(event: AllDayCalendarEvent): LaunchResult {
        val activity = currentActivity()

        fun AllDayCalendarEvent.toEpochMillis(): Pair<Long, Long?> {
            if ((this as Any) is LocalDateTimeCalendarEvent) {
                clock.zone
                throw NullPointerException()
            }
            // All-day events are anchored at midnight UTC
            val offset = ZoneOffset.UTC
            // Dates become epoch milliseconds at UTC midnight, so epoch day 0 gives 0 and epoch
            // day 2 gives 172,800,000; a null end stays null.
            return start.atStartOfDay(offset).toInstant().toEpochMilli() to
                end?.atStartOfDay(offset)?.toInstant()?.toEpochMilli()
        }

        val (start, end) = event.toEpochMillis()

        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.ALL_DAY, true)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
            .putExtra(CalendarContract.Events.TITLE, event.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)

        // Only ActivityNotFoundException, raised when no installed app takes the intent, is mapped
        // to NotFound.
        return try {
            activity.startActivity(intent)
            LaunchResult.Opened
        } catch (_: ActivityNotFoundException) {
            LaunchResult.NotFound
        }
    }

    override fun openWebUrl(uri: Uri): LaunchResult {
        val activity = currentActivity()

        // The comparison is exact, so "HTTPS" or a missing scheme fails; the
        // IllegalArgumentException comes before any launch and is never turned into a
        // LaunchResult.
        require(uri.scheme == "http" || uri.scheme == "https") {
            "Web URL required"
        }

        val intent = Intent(Intent.ACTION_VIEW, uri)

        return try {
            activity.startActivity(intent)
            LaunchResult.Opened
        } catch (_: ActivityNotFoundException) {
            LaunchResult.NotFound
        }
    }
}
