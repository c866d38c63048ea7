/*
 * Holds a launcher that starts a review or opens a URI; Result names the outcomes Opened and
 * Failed.
 */
package usecases

import android.net.Uri
import app.launcher.LaunchResult

class RateAppUseCase(val launcher: Launcher) {
    interface Launcher {
        fun launchReview(): LaunchResult
        fun launch(uri: Uri): LaunchResult
    }

    sealed class Result {
        object Opened : Result()
        object Failed : Result()
    }
}
