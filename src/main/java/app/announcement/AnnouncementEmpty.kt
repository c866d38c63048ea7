package app.announcement

/**
 * Single shared instance: the event that closes the announcement.
 */
internal object AnnouncementEmpty : AnnouncementEvent() {
}
