/*
 * Opens the dialer from the provider's current activity with a fixed tel: number, and reports
 * DialSuccess, or DialFailure when the launch finds no handler.
 */
package appsupport

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.context.ActivityProvider as IntentLauncher
import app.launcher.LaunchResult

class DialHelper(private val activityProvider: IntentLauncher) {
    sealed class DialResult {
        object DialSuccess : DialResult()
        object DialFailure : DialResult()
    }

    fun dial(): DialResult {
        val activity = activityProvider.getCurrentActivity()
        // ACTION_DIAL only fills in the number; the user still places the call.
        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:+15555550100")
        }
        // Fails when no app on the device can handle the dial intent.
        val intentResult: LaunchResult = try {
            activity.startActivity(dialIntent)
            LaunchResult.Opened
        } catch (e: ActivityNotFoundException) {
            LaunchResult.NotFound
        }
        // Only ActivityNotFoundException becomes a failure; any other exception from startActivity
        // reaches the caller.
        return when (intentResult) {
            LaunchResult.Opened -> DialResult.DialSuccess
            LaunchResult.NotFound -> DialResult.DialFailure
        }
    }
}
