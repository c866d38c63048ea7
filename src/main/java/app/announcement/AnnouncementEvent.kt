package app.announcement

/**
 * An event of the announcement screen that its fragment handles.
 */
sealed class AnnouncementEvent
