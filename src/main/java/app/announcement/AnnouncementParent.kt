package app.announcement

/**
 * The host of the announcement screen (its dependency, see resolveDependency): closes it.
 */
interface AnnouncementParent {
    fun close()
}
