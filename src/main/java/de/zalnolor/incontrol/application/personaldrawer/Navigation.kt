/*
 * Starts screens and external links from the personal drawer. openLogin restarts the entry
 * activity in a fresh task. Deep links open only inside this app, and URLs open in any app that
 * can view them. Both go through openUri, which logs instead of throwing when no app takes the
 * intent. Contract and profiling requests switch the drawer to a menu item.
 */
package de.zalnolor.incontrol.application.personaldrawer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.contract3.ContractType
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import deeplink.DeepLink
import logout.LogoutReason
import personalmenu.PersonalMenuItem
import timber.log.Timber

object Navigation {
    fun openLogin(activity: Activity, reason: LogoutReason?) {
        // NEW_TASK with CLEAR_TASK removes the task's existing activities before EntryMainActivity
        // starts, so Back cannot return to the drawer.
        activity.startActivity(
            Intent(activity, EntryMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    fun openDeepLink(activity: Activity, deepLink: DeepLink) {
        // setPackage limits resolution to this app, so the link is never offered to other apps.
        openUri(activity, Intent(Intent.ACTION_VIEW, deepLink.uri).setPackage(activity.packageName))
    }

    fun openUrl(activity: Activity, url: String) = openUri(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun openContractOptions(activity: PersonalDrawerActivity, type: ContractType) = activity.navigateToMenuItem(PersonalMenuItem.CONTRACT)

    /** The profiling permission is set in the settings. */
    fun openProfilingInfo(activity: PersonalDrawerActivity) = activity.navigateToMenuItem(PersonalMenuItem.SETTINGS)

    private fun openUri(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Logs the intent's URI and returns, with no message to the user.
            Timber.w(e, "No app opens %s", intent.data)
        }
    }
}
