package allnotifications

/**
 * The host of the all-notifications screen (its dependency, see resolveDependency): closes it.
 */
interface AllNotificationsParent {
    fun close()
}
