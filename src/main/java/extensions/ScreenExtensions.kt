package extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Makes a when over a sealed type an expression, so a new subtype must be handled.
 */
val <T> T.exhaustive: T
    get() = this

/**
 * Opens the system settings of this app, where its notifications are allowed again. The counter
 * records screen calls it when the user chose the settings in the notifications-disabled dialog.
 */
fun Context.clearCounterRecords() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
