package app.lookup

import android.content.Context
import android.content.pm.PackageManager

/**
 * [ContextIdProvider] that retrieves the application's own icon from the application info.
 */
object ApplicationIconProvider : ContextIdProvider {
    /**
     * Icon id 0 means no icon is set; mapped to null so later providers answer.
     */
    override fun resolveId(context: Context): Int? =
        context.getPackageManager()
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .icon
            .takeIf { it != 0 }
}
