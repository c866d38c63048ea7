package app.settings

import app.preferences.PreferenceStore
import app.prefs.BooleanPreference
import app.prefs.LongPreference
import app.prefs.StringPreference

internal class AppSettingsStore(
    private val store: PreferenceStore
) : AppSettings {
    /**
     * Each string is a persisted preference name. Renaming one leaves values saved under the old
     * name unread.
     */
    private companion object {
        val apiEnvironmentKey = StringPreference("api_environment")
        val initialLoginPerformedKey = BooleanPreference("initial_login_performed")
        /**
         * Both timestamps are held as LongPreference values. By their names, one is a last-resend
         * time and the other a blocked-until time.
         */
        val entryActivationEmailLastResentMillisKey =
            LongPreference("entry_activation_email_last_resent_millis")
        val mekActivationEmailResendingBlockedUntilMillisKey =
            LongPreference("mek_activation_email_resending_blocked_until_millis")
        val hasConfiguredTrackingServicesKey =
            BooleanPreference("has_configured_tracking_services")
        val acceptedTrackingSettingsVersionKey =
            LongPreference("accepted_tracking_settings_version")
        /**
         * Each tracking service has its own enable flag, kept alongside
         * has_configured_tracking_services.
         */
        val crashlyticsTrackingSettingEnabledKey =
            BooleanPreference("is_crashlytics_tracking_setting_enabled")
        val analyticsTrackingSettingEnabledKey =
            BooleanPreference("is_analytics_tracking_setting_enabled")
        val adjustTrackingSettingEnabledKey =
            BooleanPreference("is_adjust_tracking_setting_enabled")
        val quatatoTrackingSettingEnabledKey =
            BooleanPreference("is_quatato_tracking_setting_enabled")
        val welvaVioFirstMeterReadingDateKey =
            LongPreference("gas_bonus_first_meter_reading_date")
        val welvaVioSecondMeterReadingDateKey =
            LongPreference("gas_bonus_second_meter_reading_date")
    }
}
