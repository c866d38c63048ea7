/*
 * Holds an app version's display name and its integer code.
 */
package app.calendar

data class BasicPackageInfo(val versionName: String, val versionCode: Int)
