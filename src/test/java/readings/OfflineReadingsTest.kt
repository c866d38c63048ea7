/*
 * Tests the real MeterReadingRepositoryImpl over the app's default database inside the Robolectric
 * application. It covers add, observeAll and delete round trips and per-contract counting through
 * MeterReadingCounter. Every repository call is blocked on, so each step has finished before the
 * next one starts. A separate test drives MeterReadingSanityCheckChangedWorker through its API
 * object, which is built from proxy fakes and a real settings store. It calls doWork directly.
 */
package readings

import android.app.Application
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.consumption.ContractDataSource
import app.contract2.ContractSource
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.help.HelpSupportView
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import de.zalnolor.featuresyncofflinemeterreading.sanitycheckworker.MeterReadingSanityCheckChangedWorker
import io.reactivex.rxjava3.core.Single
import sanitycheck.MeterReadingSanityCheckChangedWorkerApi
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
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Optional
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Readings saved while the server cannot be reached: stored in the app database, read back for
 * their contract until the sync uploads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineReadingsTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The repository is built with the system clock and default schedulers; the tests block on
     * each call instead of stepping schedulers.
     */
    private val repository =
        MeterReadingRepositoryImpl(AppDatabases.defaultAppDatabase(context), Clock.systemDefaultZone(), DefaultSchedulerProvider())

    /**
     * Builds one counter per given value, with codes numbered from 1 in value order: 12345 and
     * 6789 give codes ending in .1 and .2.
     */
    private fun reading(id: String, contractNumber: String, state: OfflineMeterReadingState, vararg values: Int) =
        OfflineMeterReading(
            id, LocalDate.of(2024, 3, 1), state, "1EMH0012345678", contractNumber, null, false,
            MeterReadingInputType.APP_MANUAL,
            values.mapIndexed { index, value -> MellaFen(TariffType.TYPE_UNKNOWN, "1-1:1.8.${index + 1}", value) }
        )

    @Test
    fun offlineReadingIsStoredAndReadBackWithItsCountersAndForceFlag() {
        // The force flag is set through copy so that the round trip must keep it as well.
        val saved = reading("0", "30001234", OfflineMeterReadingState.SYNC, 12345, 6789).copy(isForceSave = true)
        repository.add(saved).blockingAwait()

        val stored = repository.observeAll().blockingGet()

        // The whole stored list is compared with the saved value, so every field, the counters and
        // the force flag must come back unchanged.
        assertEquals(listOf(saved), stored.get())
    }

    @Test
    fun emptyStoreGivesNoReadingsAndDeletedReadingIsGone() {
        // An empty store gives an empty Optional, not an empty list.
        assertFalse(repository.observeAll().blockingGet().isPresent)

        repository.add(reading("0", "30001234", OfflineMeterReadingState.SYNC, 100)).blockingAwait()
        // Deleting by id removes the only reading, so the store is empty again afterwards.
        repository.delete("0").blockingAwait()

        assertFalse(repository.observeAll().blockingGet().isPresent)
    }

    @Test
    fun countsAndFindsTheReadingsOfOneContract() {
        // Worked counts: the first contract has a SYNC and an ERROR reading, giving 2 readings and
        // 1 error; the other contract holds only reading 3; an unknown number gives 0.
        repository.add(reading("1", "30001234", OfflineMeterReadingState.SYNC, 100)).blockingAwait()
        repository.add(reading("2", "30001234", OfflineMeterReadingState.ERROR, 200)).blockingAwait()
        repository.add(reading("3", "30009999", OfflineMeterReadingState.ERROR, 300)).blockingAwait()
        val counter = MeterReadingCounter(repository)

        assertEquals(2, counter.countReadings("30001234"))
        assertEquals(1, counter.countErrors("30001234"))
        assertEquals(listOf("3"), counter.findReadings("30009999").map { it.id })
        assertEquals(0, counter.countReadings("30000000"))
    }

    /** An interface whose calls all go to [answer]. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T

    @Test
    fun theSanityCheckWorkerRetriesWhenAnEarlierContractFailedThoughALaterOneChanged() {
        val start = LocalDateTime.of(2024, 1, 1, 0, 0)
        val contracts = listOf("30001234", "30005678").map {
            ContractContainer(
                it, ContractType.ELECTRICITY, Optional.empty(), null, start, start, start.plusYears(1),
                Optional.empty(), emptyList(), Optional.empty(), "Bankeinzug", null, emptyList(), emptyList(), "Strom",
                Optional.empty(), null, Optional.empty(), Optional.empty(), start.plusYears(1), null, emptyList(), start,
                null, null, Optional.empty(), 1, Optional.empty()
            )
        }
        // The settings store is real, so the worker reads the handled flag just as the app writes
        // it.
        val settings = ContractSettingsStore(SharedPreferenceStore(context))
        // The second contract's sanity check changed and is not yet handled: its state is to stop.
        settings.setSanityCheckSyncPlausibleStateChangedHandled("30005678", false)
        // The contract source offers both contracts; every help view call returns null; the data
        // source throws an API error only when the first contract is made active and returns null
        // for all other calls.
        val api = MeterReadingSanityCheckChangedWorkerApi(
            fake<ContractSource> { _, _ -> Single.just(Optional.of(contracts)) },
            fake<HelpSupportView> { _, _ -> null },
            // Loading the first contract's readings fails at the App API.
            fake<ContractDataSource> { name, args -> if (name == "setActiveContract" && args[0] == "30001234") throw ApiErrorException(ApiResponse("500", "Fehler")) else null },
            settings
        )
        // One single-thread executor serves as both the worker's background executor and its task
        // executor.
        val executor = Executors.newSingleThreadExecutor()
        // WorkerParameters are built by hand; the last two arguments are the progress and
        // foreground updaters, and both throw, so the worker must finish without using either.
        val parameters = WorkerParameters(UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })

        // doWork runs on the test thread; the first contract's failure makes it retry even though
        // the second contract has an unhandled change.
        assertEquals(ListenableWorker.Result.retry(), MeterReadingSanityCheckChangedWorker(context, parameters, api).doWork())
    }
}
