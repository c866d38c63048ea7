package survey2

import android.os.Build
import app.version.AppVersionSource

/**
 * The app version and the device that a survey answer is sent with.
 */
class BuildInformationProvider(private val appVersionSource: AppVersionSource) {
    val appVersion: String
        get() = appVersionSource.getAppVersion().versionName

    val deviceModel: String
        get() = Build.MODEL

    val operatingSystemVersion: String
        get() = Build.VERSION.RELEASE
}
