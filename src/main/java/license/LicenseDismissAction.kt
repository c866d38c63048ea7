/*
 * Event that tells the license screen to close itself.
 */
package license

object LicenseDismissAction : LicenseEvent()
