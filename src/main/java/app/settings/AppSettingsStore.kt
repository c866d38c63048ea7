/*
 * Implements AppSettings over a PreferenceStore for values that apply to the whole device. These
 * cover the API environment and base URL, the first-login flag, activation-email times, tracking
 * switches and two meter reading dates. Every accessor reads or writes one typed preference
 * through its key's index operator, always under the single MODULE key, so these values stay apart
 * from per-contract settings. Getters return null when nothing is stored and apply no defaults.
 * Most values are plain properties, while the tracking settings use pairs of getter and setter
 * functions.
 */
package app.settings

import app.preferences.PreferenceStore
import app.prefs.BooleanPreference
import app.prefs.LongPreference
import app.prefs.StringPreference

class AppSettingsStore(
    @JvmField val store: PreferenceStore
) : AppSettings {
    override var apiEnvironment: String?
        get() = apiEnvironmentKey[store, MODULE]
        set(value) { apiEnvironmentKey[store, MODULE] = value }

    override var apiBaseUrl: String?
        get() = apiBaseUrlKey[store, MODULE]
        set(value) { apiBaseUrlKey[store, MODULE] = value }

    override var initialLoginPerformed: Boolean?
        get() = initialLoginPerformedKey[store, MODULE]
        set(value) { initialLoginPerformedKey[store, MODULE] = value }

    /**
     * Holds a time in milliseconds as a Long, so a caller can compare it directly with other
     * millisecond values.
     */
    override var entryActivationEmailLastResentMillis: Long?
        get() = entryActivationEmailLastResentMillisKey[store, MODULE]
        set(value) { entryActivationEmailLastResentMillisKey[store, MODULE] = value }

    override var mekActivationEmailResendingBlockedUntilMillis: Long?
        get() = mekActivationEmailResendingBlockedUntilMillisKey[store, MODULE]
        set(value) { mekActivationEmailResendingBlockedUntilMillisKey[store, MODULE] = value }

    override var welvaVioFirstMeterReadingDate: Long?
        get() = welvaVioFirstMeterReadingDateKey[store, MODULE]
        set(value) { welvaVioFirstMeterReadingDateKey[store, MODULE] = value }

    override var welvaVioSecondMeterReadingDate: Long?
        get() = welvaVioSecondMeterReadingDateKey[store, MODULE]
        set(value) { welvaVioSecondMeterReadingDateKey[store, MODULE] = value }

    override fun hasConfiguredTrackingServices(): Boolean? = hasConfiguredTrackingServicesKey[store, MODULE]

    override fun acceptedTrackingSettingsVersion(): Long? = acceptedTrackingSettingsVersionKey[store, MODULE]

    /**
     * The Int is widened to Long for storage, so a version of 3 is stored as 3L, and
     * acceptedTrackingSettingsVersion returns it as a Long?.
     */
    override fun setAcceptedTrackingSettingsVersion(version: Int?) {
        acceptedTrackingSettingsVersionKey[store, MODULE] = version?.toLong()
    }

    override fun crashlyticsTrackingSettingEnabled(): Boolean? = crashlyticsTrackingSettingEnabledKey[store, MODULE]

    override fun setCrashlyticsTrackingSettingEnabled(enabled: Boolean?) {
        crashlyticsTrackingSettingEnabledKey[store, MODULE] = enabled
    }

    override fun analyticsTrackingSettingEnabled(): Boolean? = analyticsTrackingSettingEnabledKey[store, MODULE]

    override fun setAnalyticsTrackingSettingEnabled(enabled: Boolean?) {
        analyticsTrackingSettingEnabledKey[store, MODULE] = enabled
    }

    override fun adjustTrackingSettingEnabled(): Boolean? = adjustTrackingSettingEnabledKey[store, MODULE]

    override fun setAdjustTrackingSettingEnabled(enabled: Boolean?) {
        adjustTrackingSettingEnabledKey[store, MODULE] = enabled
    }

    override fun quatatoTrackingSettingEnabled(): Boolean? = quatatoTrackingSettingEnabledKey[store, MODULE]

    override fun setQuatatoTrackingSettingEnabled(enabled: Boolean?) {
        quatatoTrackingSettingEnabledKey[store, MODULE] = enabled
    }

    companion object {
        /**
         * This is the module key for all device-wide values. It starts with de.zalnolor.incontrol.
         * but not with the contract prefix, so contractKeyPredicate does not match it and
         * contractNumbersFromKeys never returns it as a contract number.
         */
        private const val MODULE = "de.zalnolor.incontrol.device"

        @JvmField
        val apiEnvironmentKey = StringPreference("api_environment")
        @JvmField
        val apiBaseUrlKey = StringPreference("api_base_url")
        @JvmField
        val initialLoginPerformedKey = BooleanPreference("initial_login_performed")
        @JvmField
        val entryActivationEmailLastResentMillisKey =
            LongPreference("entry_activation_email_last_resent_millis")
        @JvmField
        val mekActivationEmailResendingBlockedUntilMillisKey =
            LongPreference("mek_activation_email_resending_blocked_until_millis")
        @JvmField
        val hasConfiguredTrackingServicesKey =
            BooleanPreference("has_configured_tracking_services")
        @JvmField
        val acceptedTrackingSettingsVersionKey =
            LongPreference("accepted_tracking_settings_version")
        @JvmField
        val crashlyticsTrackingSettingEnabledKey =
            BooleanPreference("is_crashlytics_tracking_setting_enabled")
        @JvmField
        val analyticsTrackingSettingEnabledKey =
            BooleanPreference("is_analytics_tracking_setting_enabled")
        @JvmField
        val adjustTrackingSettingEnabledKey =
            BooleanPreference("is_adjust_tracking_setting_enabled")
        @JvmField
        val quatatoTrackingSettingEnabledKey =
            BooleanPreference("is_quatato_tracking_setting_enabled")
        /**
         * The property names differ from the stored names: what is stored under a key is the
         * string given here, not the property name.
         */
        @JvmField
        val welvaVioFirstMeterReadingDateKey =
            LongPreference("gas_bonus_first_meter_reading_date")
        @JvmField
        val welvaVioSecondMeterReadingDateKey =
            LongPreference("gas_bonus_second_meter_reading_date")
    }
}
