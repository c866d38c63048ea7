package app.announcement

/**
 * Single shared instance that adds nothing to FirstSessionHandler.
 */
internal object AnnouncementEmpty : FirstSessionHandler() {
}
