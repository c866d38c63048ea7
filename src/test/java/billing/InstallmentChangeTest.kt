/*
 * Checks the installment-change check and its results against a backend server started for each
 * test. check() assembles InstallmentCheckUseCase from the signed-in billing and installment
 * repositories, a fixed forecast, a meter-reading repository fed by an in-memory contract API and
 * a proxied user-data repository, and the given notifications. Each test fetches installments for
 * contract() and blocks for one result. Readings and reading failures are shaped through check()'s
 * parameters, and stopping the server makes the backend unreachable for the next call.
 */
package billing

import android.app.Application
import app.billing.BillingRepositoryImpl
import app.installment2.InstallmentCheckRepository
import app.meter.ReadingInfo
import app.meterreading4.ContractApi
import app.userdata.UserDataRepository
import billing.installment.InstallmentChange
import billing.usage.MeterReadingRepository
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.bravara.zuhauseplus.model.meter.TwoMeterReadingsNeededException
import customer.model.UserData
import android.os.Parcel
import app.installment.AdjustInstallmentArguments
import app.installment.InstallmentCheckDataDto
import app.prognosis3.ForecastCertainty
import installment.InstallmentCheckUseCase
import start.signedInClient
import ui.numberslider.NumberSliderAdapter
import installment.InstallmentRepositoryImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import notification.AssignedNotification
import notification.AssignedNotificationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import readingage.ReadingAgeCalculator
import stubs.server.BackendServer
import unit.Money
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/** The check before the installment is changed, and the change saved on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallmentChangeTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var installments: InstallmentRepositoryImpl
    /**
     * These are assigned in signIn before every test, so each test talks to its own freshly
     * started server.
     */
    private lateinit var billing: BillingRepositoryImpl

    @Before
    fun signIn() {
        server = BackendServer.start()
        // Both repositories share one client signed in against this test's server.
        val api = signedInClient(application, server)
        installments = InstallmentRepositoryImpl(api)
        billing = BillingRepositoryImpl(api)
    }

    @After
    fun stopTheServer() {
        server.stop()
    }

    /**
     * Each reading has source 0 and counts as plausible; only its date varies, counted back from
     * the current local time in whole days.
     */
    private fun readingDaysAgo(days: Long) = object : ReadingInfo {
        override val source = 0
        override val dateTime: LocalDateTime = LocalDateTime.now().minusDays(days)
        override val isPlausible = true
    }

    /**
     * With the default lastReadingDaysAgo of 10, the newer reading is 10 days old. A non-null
     * readingsError replaces both readings with that error.
     */
    private fun check(vararg notifications: AssignedNotification, lastReadingDaysAgo: Long = 10, readingsError: Throwable? = null): InstallmentCheckUseCase {
        // The proxy answers only fetchUserData, with one user holding contract(). Any other method
        // throws UnsupportedOperationException naming the method, so an unexpected call fails the
        // test.
        val userData = Proxy.newProxyInstance(UserDataRepository::class.java.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            if (method.name == "fetchUserData") Single.just(UserData(contracts = listOf(contract()))) else throw UnsupportedOperationException(method.name)
        } as UserDataRepository
        val readings = object : ContractApi {
            // It emits the error when one is given, otherwise two readings: one 400 days old and
            // one lastReadingDaysAgo days old.
            override fun loadContractSimple(contractNumber: String, forceRefresh: Boolean) = readingsError?.let { Single.error<List<ReadingInfo>>(it) }
                ?: Single.just(listOf<ReadingInfo>(readingDaysAgo(400), readingDaysAgo(lastReadingDaysAgo)))
        }
        // The same calculator goes to the meter-reading repository and the check repository, so
        // both measure reading age against one clock.
        val age = ReadingAgeCalculator(Clock.systemDefaultZone())
        val repository = InstallmentCheckRepository(billing, forecastOf(1100.0), MeterReadingRepository(readings, userData, age), installments, Unit, age)
        // Only the notifications passed to check() are known to the use case; calling check() with
        // none gives it an empty source.
        return InstallmentCheckUseCase(repository, notificationsOf(*notifications), ImmediateSchedulers, Clock.systemDefaultZone())
    }

    /**
     * A block notification with a title, a text, a link label and a link target, valid over the
     * closed range from..to.
     */
    private fun block(from: Instant, to: Instant) =
        AssignedNotification(AssignedNotificationType.BLOCK_INSTALLMENT_CHANGE, "Abschlag pausiert", "Gerade läuft Ihre Abrechnung.", "Mehr", "https://kundenportal.example.org/abschlag", from..to)

    @Test
    fun readingsOlderThanThirtyDaysAdviseAnUpdate() {
        // Here the newer of the two readings is 31 days old, and the check must flag a
        // meter-reading update as advisable.
        val result = check(lastReadingDaysAgo = 31).fetchInstallments(contract()).blockingGet()

        assertTrue((result as InstallmentChange.Result.Success).data.isMeterReadingsUpdateAdvisable)
    }

    @Test
    fun withoutTwoReadingsTheCheckIsBuiltWithoutAForecast() {
        // The missing-readings error does not fail the check: it still succeeds, only without a
        // total cost.
        val result = check(readingsError = TwoMeterReadingsNeededException()).fetchInstallments(contract()).blockingGet()

        assertNull((result as InstallmentChange.Result.Success).data.totalCostInEuro)
    }

    @Test
    fun aValidBlockNotificationPausesChangesAndAnExpiredOneDoesNot() {
        // now is taken once so both ranges relate to the same instant. The valid block runs from a
        // day before to a day after it, while the expired one ended a day before it.
        val now = Instant.now()
        val valid = block(now.minus(1, ChronoUnit.DAYS), now.plus(1, ChronoUnit.DAYS))
        val expired = block(now.minus(5, ChronoUnit.DAYS), now.minus(1, ChronoUnit.DAYS))

        // The paused result carries the very notification that paused it and is compared by
        // equality, while the expired block leaves the check successful.
        assertEquals(InstallmentChange.Result.ChangePaused(valid), check(valid).fetchInstallments(contract()).blockingGet())
        assertTrue(check(expired).fetchInstallments(contract()).blockingGet() is InstallmentChange.Result.Success)
    }

    @Test
    fun withoutAConnectionTheCheckReportsANetworkError() {
        // The server is stopped before the check, so the use case meets a failed connection and
        // must emit NetworkError as a value rather than an error.
        server.stop()

        assertEquals(InstallmentChange.Result.NetworkError, check().fetchInstallments(contract()).blockingGet())
    }

    @Test
    fun aRangeWithoutRoomForAChangeIsRefusedByTheSlider() {
        // Equal bounds (0, 0) and a first bound above the second (120, 90) are each rejected in
        // the constructor.
        assertThrows(IllegalArgumentException::class.java) { NumberSliderAdapter(0, 0) }
        assertThrows(IllegalArgumentException::class.java) { NumberSliderAdapter(120, 90) }
    }
}
