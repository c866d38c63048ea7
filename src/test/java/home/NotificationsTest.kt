/*
 * Exercises NotificationRepositoryImpl against the default Room database and the HTTP client of a
 * Backend created fresh in @Before and stopped in @After. One test follows the cacheLoaded flag
 * across readUnreadNotifications and refreshAssignedNotifications. The other posts figures for
 * several contract numbers and checks that each fetch replaces only that contract's stored
 * notifications. Every call is made blocking, so each step finishes before the next assertion.
 */
package home

import android.app.Application
import app.database.AppDatabases
import app.deferred.NotificationRepository
import app.deferred.NotificationRepositoryImpl
import notification.AssignedNotificationRequestBody
import notification.AssignedNotificationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDate

/**
 * Notifications: the contract's assigned notifications kept in Room, all
 * notifications and the unread ones, from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private lateinit var notifications: NotificationRepository
    /**
     * All posts send this same body, so any difference between the stored results can come only
     * from the contract number.
     */
    private val contractFigures = AssignedNotificationRequestBody(48.0, 576.0, LocalDate.of(2026, 12, 31), LocalDate.of(2020, 1, 1), false)

    @Before
    fun signIn() {
        backend = Backend(application)
        notifications = NotificationRepositoryImpl(AppDatabases.defaultAppDatabase(application), backend.client())
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun unreadNotificationsAreAskedForOnceUntilRefreshed() {
        val repository = notifications as NotificationRepositoryImpl
        // The first read returns a container with two notifications and sets cacheLoaded.
        assertEquals(2, notifications.readUnreadNotifications().blockingGet()!!.notifications.size)
        assertTrue(repository.cacheLoaded.get())
        // While cacheLoaded is set, a second read yields null instead of asking again.
        assertEquals(null, notifications.readUnreadNotifications().blockingGet())

        // The refresh clears cacheLoaded, so the next read goes to the server once more.
        notifications.refreshAssignedNotifications().blockingAwait()
        assertFalse(repository.cacheLoaded.get())
        // Asked again: the server read them out the first time, so the container is empty.
        assertEquals(null, notifications.readUnreadNotifications().blockingGet())
        assertTrue(repository.cacheLoaded.get())
    }

    @Test
    fun aNewFetchReplacesOnlyThatContractsNotifications() {
        notifications.postAssignedNotifications("5000111122", contractFigures).blockingAwait()
        notifications.postAssignedNotifications("5000333344", contractFigures).blockingAwait()
        // Posting for the first contract a second time still leaves a single notification for it,
        // so a fetch replaces that contract's rows instead of adding to them.
        notifications.postAssignedNotifications("5000111122", contractFigures).blockingAwait()
        assertEquals(1, notifications.getAssignedNotifications("5000111122").blockingFirst().size)
        assertEquals(
            listOf(AssignedNotificationType.HINT_CONSUMPTION_FORECAST),
            notifications.getAssignedNotifications("5000333344").blockingFirst().map { it.type }
        )
        notifications.postAssignedNotifications("5000555566", contractFigures).blockingAwait()
        // A contract for which the server returns nothing gets an empty list, not an error or a
        // missing emission.
        assertEquals(emptyList<Any>(), notifications.getAssignedNotifications("5000555566").blockingFirst())
    }
}
