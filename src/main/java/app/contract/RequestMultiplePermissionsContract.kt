/*
 * Asks for several runtime permissions and returns a map from permission name to granted flag.
 * When every permission is already granted, the answer comes back at once and no request is
 * launched. Otherwise the permission names are sent as an Intent extra, and the returned names are
 * paired with their grant results.
 */
package app.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import app.contract.ActivityResultContract.SyncResult
import androidx.core.content.ContextCompat as ColorResources

class RequestMultiplePermissionsContract :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SyncResult<Map<String, Boolean>>? {
        // An empty request has nothing to ask for, so it finishes at once with an empty map.
        if (input.isEmpty()) return SyncResult(emptyMap())
        // all stops at the first permission that is not granted, and null is then returned at the
        // end of the method, so the request is launched.
        val allGranted = input.all {
            ColorResources.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            // Every permission is known to be granted here, so each one maps to true; a name
            // listed twice collapses into one map entry.
            val permissionsMap = input.associateWith { true }
            return SyncResult(permissionsMap)
        }
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled or failed result, or one without data, yields an empty map rather than
        // marking the permissions as denied.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        return if (grantResults == null || permissions == null) {
            emptyMap()
        } else {
            // zip pairs names and results by position and stops at the shorter array, so an extra
            // name or result is dropped; for a repeated name, the last pair wins in toMap.
            val grantState = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
            permissions.toList()
                .zip(grantState)
                .toMap()
        }
    }
}
