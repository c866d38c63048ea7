/*
 * Supplies the app's version details as a BasicPackageInfo.
 */
package app.version

import app.calendar.BasicPackageInfo

interface AppVersionSource {
    fun getAppVersion(): BasicPackageInfo
}
