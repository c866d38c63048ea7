package app.notification

/**
 * Persistent store of scheduled notifications, looked up by id.
 */
interface ScheduledNotificationStore {

    fun add(entity: ScheduledNotificationEntity)

    fun remove(entity: ScheduledNotificationEntity)

    /**
     * Returns the entity for the [id].
     */
    fun get(id: Int): ScheduledNotificationEntity?

    /**
     * Returns all stored [ScheduledNotificationEntity]s.
     */
    fun getAll(): ArrayList<*>
}
