/*
 * Gives the stored customer id, which may be null, and the notification hint setting.
 */
package session

interface CustomerStore {
    fun customerId(): String?
    fun isNotificationHintEnabled(): Boolean
}
