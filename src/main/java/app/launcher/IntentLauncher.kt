package app.launcher

import android.net.Uri
import app.calendar.AllDayCalendarEvent

/**
 * Starts other apps for the app: a calendar with a new event, a browser with a web page.
 */
interface IntentLauncher {
    fun insertCalendarEvent(event: AllDayCalendarEvent): LaunchResult

    fun openWebUrl(uri: Uri): LaunchResult
}
