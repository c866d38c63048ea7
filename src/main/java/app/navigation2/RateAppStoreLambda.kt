/*
 * For request code 10001, opens the app's store listing through a market deep link started from
 * the launcher's current activity. If no activity handles that link, it falls back to the store
 * web page. If the web page cannot be opened either, an error message is shown. Other request
 * codes do nothing.
 */
package app.navigation2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.launcher.ExternalAppLauncher
import app.launcher.LaunchResult
import app.mapping.LinkLauncher
import app.mapping.LinkLauncher.LinkLauncherAction
import app.quatato.QuatatoUserResponseData
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class RateAppStoreLambda(
    private val requestCode: Int,
    private val viewModel: PersonalDrawerViewModel
) : (QuatatoUserResponseData?) -> Unit {

    override fun invoke(list: QuatatoUserResponseData?) {
        if (requestCode == 10001) {
            val appUriLauncher: LinkLauncher = viewModel.meterReadingSettings
            val uriLauncher = appUriLauncher.intentLauncher as ExternalAppLauncher

            val activity: Activity = uriLauncher.currentActivity()
            val deeplink = Uri.parse("market://details?id=de.zalnolor.zuhauseplus")
            val viewAction = Intent(Intent.ACTION_VIEW, deeplink)

            // Only ActivityNotFoundException is caught and turned into NotFound; any other
            // exception from startActivity reaches the caller.
            val appResult: LaunchResult = try {
                activity.startActivity(viewAction)
                LaunchResult.Opened
            } catch (e: ActivityNotFoundException) {
                LaunchResult.NotFound
            }
            // Neither when has an else branch, so each must cover every LaunchResult case to
            // compile.
            val startMarket: Boolean = when (appResult) {
                LaunchResult.Opened -> true
                LaunchResult.NotFound -> false
            }

            // Fall back to the store web page when no market app could be opened
            if (!startMarket) {
                val remoteUrl =
                    Uri.parse("https://play.google.com/store/apps/details?id=de.zalnolor.zuhauseplus")
                val intentResult: LaunchResult = uriLauncher.openWebUrl(remoteUrl)
                val result: LinkLauncherAction = when (intentResult) {
                    LaunchResult.Opened -> LinkLauncherAction.Opened
                    LaunchResult.NotFound -> LinkLauncherAction.Idle
                }

                // Opened needs no further step; only Idle, meaning neither link could be opened,
                // reaches the user as an error.
                when (result) {
                    is LinkLauncherAction.Idle -> viewModel.showErrorMessage(de.zalnolor.zuhauseplus.R.string.uri_laucher_no_suitable_app)
                    is LinkLauncherAction.Opened -> {
                    }
                }
            }
        }
    }
}
