/*
 * Drives InvoicingUseCaseImpl through the end of a contract's billing year with a date provider
 * that reads the mutable today field, so the test moves the clock between asserts. The
 * meter-reading repository gets the Backend's client before each test, and Backend is stopped
 * after it. The user-data repository throws on every call, so any path reaching it fails the test
 * with the method's name.
 */
package home

import android.app.Application
import app.invoicing.InvoicingState
import app.invoicing.InvoicingUseCaseImpl
import app.meter.ReadingInfo
import app.meterreading4.CustomerReadingsRequestBuilder
import app.meterreading4.MeterReadingRepository
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import app.settings.UserPreferences
import app.time.DateProvider
import app.userdata.UserDataRepository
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
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The dashboard's invoicing tile: after the billing year ends, whether the
 * readings for the invoice are complete or go to the next year.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoicingTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    /**
     * Read on every today() call, so assignments in the test take effect on the next use-case
     * call.
     */
    private var today: LocalDate = LocalDate.now()
    private lateinit var invoicing: InvoicingUseCaseImpl
    private val contract = ContractPickerTestData.contract("5000111122")
    /**
     * The last day of the contract's billing period; every date in the test is an offset from it.
     */
    private val turnusEnd = contract.billingPeriod.endInclusive

    @Before
    fun signIn() {
        backend = Backend(application)
        val store = SharedPreferenceStore(application)
        // Any call throws UnsupportedOperationException carrying the method name.
        val noUserData = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as UserDataRepository
        val readings = MeterReadingRepository(backend.client(), UserPreferences(store), ContractSettingsStore(store), CustomerReadingsRequestBuilder(), noUserData)
        // The provider returns the field's value at call time, not at construction.
        invoicing = InvoicingUseCaseImpl(object : DateProvider { override fun today() = today }, readings)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Defaults: source 1, plausible, read at 08:00 on the given day.
     */
    private fun reading(date: LocalDate, source: Int = 1, plausible: Boolean = true) = object : ReadingInfo {
        override val source = source
        override val dateTime: LocalDateTime = date.atTime(8, 0)
        override val isPlausible = plausible
    }

    @Test
    fun theInvoicingStateFollowsTheEndOfTheBillingYearAndItsReadings() {
        val near = listOf(reading(turnusEnd.minusDays(10)))
        // On the end day itself the year is not over yet, so no invoicing is under way.
        today = turnusEnd
        assertEquals(InvoicingState.NO_INVOICING_IN_PROGRESS, invoicing.determineInvoicingState(contract, near))
        today = turnusEnd.plusDays(1)
        assertEquals(InvoicingState.INVOICING_DATA_COMPLETED, invoicing.determineInvoicingState(contract, near))
        // The day after the end, completion needs readings; an empty list gives false.
        assertFalse(invoicing.hasCompletedInvoicing(contract, emptyList()))
        // Readings 30 days before to 28 days after the end count; implausible ones don't.
        assertEquals(InvoicingState.NO_INVOICING_IN_PROGRESS, invoicing.determineInvoicingState(contract,
            listOf(reading(turnusEnd.minusDays(31)), reading(turnusEnd.plusDays(1), plausible = false))))
        // A second reading of another source sends new readings to the next year.
        assertEquals(InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS, invoicing.determineInvoicingState(contract,
            near + reading(turnusEnd.plusDays(2))))
        // The same date with source 3 instead of the default 1 keeps the data complete.
        assertEquals(InvoicingState.INVOICING_DATA_COMPLETED, invoicing.determineInvoicingState(contract,
            near + reading(turnusEnd.plusDays(2), source = 3)))
        // Twenty-nine days after the end, invoicing counts as completed even with no readings.
        today = turnusEnd.plusDays(29)
        assertTrue(invoicing.hasCompletedInvoicing(contract, emptyList()))
        // Maps a date to the first of its month, for example 2026-01-31 to 2026-01-01.
        assertEquals(LocalDate.of(2026, 1, 1), invoicing.getInvoicingStartDate(LocalDate.of(2026, 1, 31)))
    }
}
