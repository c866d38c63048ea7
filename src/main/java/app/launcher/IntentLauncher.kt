package app.launcher

import android.net.Uri
import app.calendar.AllDayCalendarEvent

/**
 * Opens things in other apps: a calendar entry to insert, a web page.
 */
interface IntentLauncher {
    fun insertCalendarEvent(event: AllDayCalendarEvent): LaunchResult

    fun openWebUrl(uri: Uri): LaunchResult
}
