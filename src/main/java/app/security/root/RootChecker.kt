/*
 * Reports whether the device is rooted, using the Firebase Crashlytics CommonUtils root check.
 */
package app.security.root

import com.google.firebase.crashlytics.internal.common.CommonUtils

class RootChecker : RootDetector {

    override fun isRooted(): Boolean {
        return CommonUtils.isRooted()
    }
}
