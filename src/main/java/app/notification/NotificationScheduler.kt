/*
 * Contract for restoring all stored schedules and firing one.
 */
package app.notification

import io.reactivex.rxjava3.disposables.Disposable

interface NotificationScheduler {

    fun rescheduleAll(): Disposable

    fun triggerNotification(providerId: Int): Disposable
}
