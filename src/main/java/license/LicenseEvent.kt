package license

/**
 * Events of the licence screen for its fragment.
 */
sealed class LicenseEvent
