/*
 * Reads the app's notification icon resource id from its manifest metadata.
 */
package app.lookup

import android.content.Context
import android.content.pm.PackageManager

/**
 * [ContextIdProvider] that retrieves the icon from the application info metadata.
 */
object MetaDataIconProvider : ContextIdProvider {
    /**
     * Yields null when the metadata bundle is absent or the Firebase key is missing or zero, since
     * getInt falls back to 0.
     */
    override fun resolveId(context: Context): Int? =
        context.getPackageManager()
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getInt(
                "com.google.firebase.messaging.default_notification_icon",
                0
            )?.takeIf { it != 0 }
}
