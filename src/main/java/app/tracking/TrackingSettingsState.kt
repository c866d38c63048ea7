package app.tracking

/**
 * Holds the wanted on/off state for each of the four tracking backends.
 */
data class TrackingSettingsState(
    val isCrashlyticsEnabled: Boolean,
    val isQuatatoEnabled: Boolean,
    val isAdjustEnabled: Boolean,
    val isFirebaseAnalyticsEnabled: Boolean
)
