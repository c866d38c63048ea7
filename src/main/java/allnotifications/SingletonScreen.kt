/*
 * A stateless object, so every use refers to one shared AllNotificationsEvent instance.
 */
package allnotifications

object SingletonScreen : AllNotificationsEvent()
