package app.settings

/**
 * Settings of this device, kept in the device module whoever is signed in; sign-out leaves them.
 */
interface AppSettings {
    var apiEnvironment: String?

    /**
     * When set, the App API base URL (and OAuth URL) used instead of the environment's.
     */
    var apiBaseUrl: String?

    var initialLoginPerformed: Boolean?

    var entryActivationEmailLastResentMillis: Long?

    var mekActivationEmailResendingBlockedUntilMillis: Long?

    var welvaVioFirstMeterReadingDate: Long?

    var welvaVioSecondMeterReadingDate: Long?

    fun hasConfiguredTrackingServices(): Boolean?

    fun acceptedTrackingSettingsVersion(): Long?

    fun setAcceptedTrackingSettingsVersion(version: Int?)

    fun crashlyticsTrackingSettingEnabled(): Boolean?

    fun setCrashlyticsTrackingSettingEnabled(enabled: Boolean?)

    fun analyticsTrackingSettingEnabled(): Boolean?

    fun setAnalyticsTrackingSettingEnabled(enabled: Boolean?)

    fun adjustTrackingSettingEnabled(): Boolean?

    fun setAdjustTrackingSettingEnabled(enabled: Boolean?)

    fun quatatoTrackingSettingEnabled(): Boolean?

    fun setQuatatoTrackingSettingEnabled(enabled: Boolean?)
}
