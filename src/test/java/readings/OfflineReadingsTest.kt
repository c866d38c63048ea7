package readings

import android.app.Application
import app.database.AppDatabases
import app.meter.MeterReadingInputType
import app.meter.OfflineMeterReading
import app.meter.OfflineMeterReadingState
import app.meter.TariffType
import app.meterreading.MeterReadingCounter
import app.repository.MeterReadingRepositoryImpl
import app.scheduling.DefaultSchedulerProvider
import com.bravara.zuhauseplus.model.meter.MellaFen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.LocalDate

/**
 * Readings saved while the server cannot be reached: stored in the app database, read back for
 * their contract until the sync uploads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineReadingsTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val repository =
        MeterReadingRepositoryImpl(AppDatabases.defaultAppDatabase(context), Clock.systemDefaultZone(), DefaultSchedulerProvider())

    private fun reading(id: String, contractNumber: String, state: OfflineMeterReadingState, vararg values: Int) =
        OfflineMeterReading(
            id, LocalDate.of(2024, 3, 1), state, "1EMH0012345678", contractNumber, null, false,
            MeterReadingInputType.APP_MANUAL,
            values.mapIndexed { index, value -> MellaFen(TariffType.TYPE_UNKNOWN, "1-1:1.8.${index + 1}", value) }
        )

    @Test
    fun offlineReadingIsStoredAndReadBackWithItsCountersAndForceFlag() {
        val saved = reading("0", "30001234", OfflineMeterReadingState.SYNC, 12345, 6789).copy(isForceSave = true)
        repository.add(saved).blockingAwait()

        val stored = repository.observeAll().blockingGet()

        assertEquals(listOf(saved), stored.get())
    }

    @Test
    fun emptyStoreGivesNoReadingsAndDeletedReadingIsGone() {
        assertFalse(repository.observeAll().blockingGet().isPresent)

        repository.add(reading("0", "30001234", OfflineMeterReadingState.SYNC, 100)).blockingAwait()
        repository.delete("0").blockingAwait()

        assertFalse(repository.observeAll().blockingGet().isPresent)
    }

    @Test
    fun countsAndFindsTheReadingsOfOneContract() {
        repository.add(reading("1", "30001234", OfflineMeterReadingState.SYNC, 100)).blockingAwait()
        repository.add(reading("2", "30001234", OfflineMeterReadingState.ERROR, 200)).blockingAwait()
        repository.add(reading("3", "30009999", OfflineMeterReadingState.ERROR, 300)).blockingAwait()
        val counter = MeterReadingCounter(repository)

        assertEquals(2, counter.countReadings("30001234"))
        assertEquals(1, counter.countErrors("30001234"))
        assertEquals(listOf("3"), counter.findReadings("30009999").map { it.id })
        assertEquals(0, counter.countReadings("30000000"))
    }
}
