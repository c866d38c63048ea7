/*
 * Reads the installment overview of one contract through GetBrineNiaDataUseCase against a backend
 * server started for each test. The overview field is a factory: given an optional notification,
 * it builds the use case over the signed-in billing and installment repositories, a fixed
 * forecast, and a notification source holding only that notification. Each test therefore chooses
 * which notifications exist. It then calls the use case with contract() and blocks for one result.
 * The tests check the installment list, next installment, notifications and changeability in that
 * result.
 */
package billing

import android.app.Application
import app.billing.BillingRepositoryImpl
import billing.installment.GetBrineNiaDataUseCase
import billing.installment.GetBrineNiaDataUseCase.InstallmentsState
import installment.InstallmentRepositoryImpl
import notification.AssignedNotification
import notification.AssignedNotificationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.signedInClient
import stubs.server.BackendServer
import unit.Money
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The installment overview of a contract, read from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallmentOverviewTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    /**
     * The factory is assigned in signIn once the signed-in client exists. Each call builds a fresh
     * use case, so tests with different notifications do not share one.
     */
    private lateinit var overview: (AssignedNotification?) -> GetBrineNiaDataUseCase

    @Before
    fun signIn() {
        server = BackendServer.start()
        val api = signedInClient(application, server)
        overview = { notification ->
            GetBrineNiaDataUseCase(
                BillingRepositoryImpl(api), forecastOf(1100.0), InstallmentRepositoryImpl(api),
                if (notification == null) notificationsOf() else notificationsOf(notification), ImmediateSchedulers, Clock.systemDefaultZone()
            )
        }
    }

    @After
    fun stopTheServer() {
        server.stop()
    }

    /**
     * A notification of the given type and validity range, with neither link label nor link
     * target.
     */
    private fun notification(type: AssignedNotificationType, from: Instant, to: Instant) =
        AssignedNotification(type, "Titel", "Text", null, null, from..to)

    @Test
    fun theOverviewShowsTheInstallmentsOfTheRunningYearAndTheNextOne() {
        val result = overview(null)(contract()).blockingGet()

        // The cast fails the test unless the installments are Available; an unavailable state has
        // no list to read.
        val installments = (result.currentPeriodInstallments as InstallmentsState.Available).installments
        assertEquals(12, installments.size)
        val today = LocalDate.now()
        // Installments due today or earlier must be paid or overpaid. Overpaid is matched by type
        // because it carries its own data.
        assertTrue(installments.filter { it.dueDate <= today }.all { it.state == BillingState.Paid || it.state is BillingState.Overpaid })
        // The next installment is the first one due strictly after today, e.g. one due tomorrow
        // when another fell due today.
        val next = installments.first { it.dueDate > today }
        assertEquals(next, result.nextInstallment)
        // Only the next installment is Pending(true); every later one must be Pending(false).
        assertEquals(BillingState.Pending(true), next.state)
        assertEquals(Money.fromEuros(85.0), next.amount)
        assertTrue(installments.filter { it.dueDate > next.dueDate }.all { it.state == BillingState.Pending(false) })
        assertTrue(result.installmentChangeable)
    }

    @Test
    fun onlyNotificationsValidNowAreShown() {
        val now = Instant.now()
        // The hint's window runs from a day before now to a day after, while the warning's window
        // ended a day before now.
        val hint = notification(AssignedNotificationType.HINT_INSTALLMENT_LIST, now.minus(1, ChronoUnit.DAYS), now.plus(1, ChronoUnit.DAYS))
        val expiredWarning = notification(AssignedNotificationType.WARNING_CARD_INSTALLMENT, now.minus(9, ChronoUnit.DAYS), now.minus(1, ChronoUnit.DAYS))

        // Each notification type lands in its own result field: a valid hint appears as
        // hintNotification, and an expired warning leaves warningCardNotification null.
        assertEquals(hint, overview(hint)(contract()).blockingGet().hintNotification)
        assertNull(overview(expiredWarning)(contract()).blockingGet().warningCardNotification)
    }

    @Test
    fun withoutTheBillingDataTheInstallmentsAreUnavailable() {
        // With the server stopped, the use case still emits a result rather than an error:
        // installments Unavailable, no next installment, and changes not allowed.
        server.stop()

        val result = overview(null)(contract()).blockingGet()

        assertEquals(InstallmentsState.Unavailable, result.currentPeriodInstallments)
        assertNull(result.nextInstallment)
        assertFalse(result.installmentChangeable)
    }
}
