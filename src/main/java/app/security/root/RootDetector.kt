package app.security.root

/**
 * Tells whether the device is rooted.
 */
interface RootDetector {
    fun isRooted(): Boolean
}
