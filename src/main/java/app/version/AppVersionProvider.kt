/*
 * Reads this app's version name and code from its package info; the package manager is fetched
 * lazily on first use.
 */
package app.version

import android.app.Application
import app.calendar.BasicPackageInfo

class AppVersionProvider constructor(
    private val application: Application
) : AppVersionSource {
    private val packageManager by lazy {
        application.packageManager
    }

    override fun getAppVersion(): BasicPackageInfo {
        val pInfo = packageManager.getPackageInfo(application.packageName, 0)
        // A null versionName becomes empty, so the !! below never throws.
        val versionName = pInfo.versionName ?: ""
        val versionCode = pInfo.versionCode
        return BasicPackageInfo(versionName!!, versionCode)
    }
}
