package allnotifications

/**
 * An event of the all-notifications screen that its fragment handles.
 */
sealed class AllNotificationsEvent
