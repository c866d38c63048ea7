/*
 * Tests MeterReadingButtonPresenter against fakes: a fixed clock, a proxy contract data source,
 * synchronous schedulers, an in-memory offline fetcher and a real ContractSettingsStore. The
 * presenter loads the last server reading through ContractLoader and the offline readings through
 * the fetcher. It then passes the two as Optionals to a callback. Separate calls judge whether an
 * offline reading is today's and whether a paused submission still holds. The pause is read back
 * from the store after each call.
 */
package readings

import android.app.Application
import app.consumption.ContractDataSource
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.meter.MeterReading
import app.meter.MeterReadingInputType
import app.meter.OfflineMeterReading
import app.meter.OfflineMeterReadingState
import app.meterreading.button.ContractLoader
import app.meterreading.button.MeterReadingButtonPresenter
import app.preferences.SharedPreferenceStore
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import dates.DaysLeftCalculator
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import items.OfflineMeterReadingFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Optional

/**
 * The rules of the add-reading button under the meter readings list: which offline reading counts
 * as the latest and as today's, and when a paused submission stays paused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeterReadingButtonTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val today = LocalDate.of(2024, 3, 1)
    /**
     * The clock stands at the start of today in the system zone, so DaysLeftCalculator sees the
     * same day as the test's today on any machine.
     */
    private val clock = Clock.fixed(today.atStartOfDay(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault())
    private val settings = ContractSettingsStore(SharedPreferenceStore(context))

    /**
     * Its contract number keys both the pause setting and every offline reading.
     */
    private val contract: ContractContainer = LocalDateTime.of(2024, 1, 1, 0, 0).let { start ->
        ContractContainer(
            "5000111122", ContractType.ELECTRICITY, Optional.empty(), null, start, start, start.plusYears(1),
            Optional.empty(), emptyList(), Optional.empty(), "Bankeinzug", null, emptyList(), emptyList(), "Strom",
            Optional.empty(), null, Optional.empty(), Optional.empty(), start.plusYears(1), null, emptyList(), start,
            null, null, Optional.empty(), 1, Optional.empty()
        )
    }

    /**
     * The proxy answers only three methods; any other call throws UnsupportedOperationException
     * with the method's name, so an unexpected dependency fails the test at once.
     */
    private val dataInteractor = Proxy.newProxyInstance(
        ContractDataSource::class.java.classLoader, arrayOf(ContractDataSource::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getActiveContract" -> contract
            "hasMeterReadings", "hasStoredMeterDate" -> true
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ContractDataSource

    /**
     * Trampoline schedulers run work on the calling thread and the debounce is zero, so every load
     * has finished when the call returns.
     */
    private val immediate = object : SchedulerProvider {
        override fun getDebounceDelay(): Duration = Duration.ZERO
        override fun getMainScheduler(): Scheduler = Schedulers.trampoline()
        override fun getIoScheduler(): Scheduler = Schedulers.trampoline()
        override fun isMainThread() = true
        override fun checkMainThread() {}
    }

    /**
     * Only the date and the editable flag vary; every reading has the id r1.
     */
    private fun reading(date: LocalDate, editable: Boolean) = MeterReading(
        "r1", date, 0, 0, null, emptyList(), null, null, null, null, null, emptyList(), true, editable, false, false
    )

    /**
     * Each offline reading gets the id o1 and the button's contract number; callers copy it to
     * give it another id.
     */
    private fun offlineReading(createdAt: LocalDate) = OfflineMeterReading(
        "o1", createdAt, OfflineMeterReadingState.SYNC, "1EMH0012345678", contract.contractNumber, null, false,
        MeterReadingInputType.APP_MANUAL, emptyList()
    )

    private fun presenter(last: MeterReading?, offline: List<OfflineMeterReading>) = MeterReadingButtonPresenter(
        object : ContractLoader {
            // The contract number is ignored; a null last reading becomes an empty Optional.
            override fun loadContract(contractNumber: String) = Single.just(Optional.ofNullable(last))
        },
        dataInteractor,
        DaysLeftCalculator(clock),
        immediate,
        settings,
        object : OfflineMeterReadingFetcher {
            // The reading count is the list size, errors are always zero, and findReadings returns
            // a fresh copy so the presenter cannot change the test's list.
            override fun countReadings(contractNumber: String) = offline.size
            override fun countErrors(contractNumber: String) = 0
            override fun findReadings(contractNumber: String) = ArrayList(offline)
        }
    )

    @Test
    fun newestOfflineReadingIsHandedOnAndOnlyOneOfTodayCountsAsToday() {
        val older = offlineReading(today.minusDays(2))
        val todays = offlineReading(today).copy(id = "o2")
        // Worked case: the readings are two days old (o1), today (o2) and today (o3); the newest
        // day is today, and of its two readings o2 comes first in the list.
        val presenter = presenter(reading(today.minusDays(30), true), listOf(older, todays, todays.copy(id = "o3")))
        var handedOn: Pair<Optional<MeterReading>, Optional<OfflineMeterReading>>? = null

        // With the synchronous schedulers the callback has already run when loadMeterReadingData
        // returns, so handedOn is set.
        presenter.loadMeterReadingData { last, offline -> handedOn = last to offline }

        assertEquals("r1", handedOn!!.first.get().id)
        // Of two readings of the same day, the first one stays.
        assertEquals("o2", handedOn!!.second.get().id)
        assertTrue(presenter.isOfflineReadingToday(handedOn!!.second))
        assertFalse(presenter.isOfflineReadingToday(Optional.of(older)))
        // An empty Optional counts as not today rather than throwing.
        assertFalse(presenter.isOfflineReadingToday(Optional.empty()))
    }

    @Test
    fun pausedSubmissionStaysOnlyForTodaysAcceptedReading() {
        // The pause is stored for the contract before the presenter exists; the presenter reads it
        // from the store.
        settings.setMeterReadingSubmissionPaused(contract.contractNumber, true)
        val presenter = presenter(null, emptyList())

        // Today's reading that can no longer be edited keeps the pause: the call returns true and
        // the stored flag stays true.
        assertTrue(presenter.updateMeterReadingAvailability(Optional.of(reading(today, false))))
        assertEquals(true, settings.isMeterReadingSubmissionPaused())
        // A reading of another day ends the pause, and it does not come back.
        assertFalse(presenter.updateMeterReadingAvailability(Optional.of(reading(today.minusDays(1), false))))
        // False rather than null shows that the flag was written off, not removed.
        assertEquals(false, settings.isMeterReadingSubmissionPaused())
        // The same reading that kept the pause before now gives false, because the pause was
        // already cleared.
        assertFalse(presenter.updateMeterReadingAvailability(Optional.of(reading(today, false))))
    }

    /**
     * Reads the raw stored value under the contract's key; Boolean? lets the check tell a stored
     * false apart from a missing entry.
     */
    private fun ContractSettingsStore.isMeterReadingSubmissionPaused(): Boolean? =
        ContractSettingsStore.meterReadingSubmissionPausedKey.getBoolean(store, contractKey(contract.contractNumber))
}
