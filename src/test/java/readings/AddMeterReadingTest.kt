package readings

import android.app.Activity
import android.app.Application
import app.addreading.AddMeterReadingParams
import app.api.ApiResponseConverter
import app.api.RetrofitApiClient
import app.contract2.ContractSourceImpl
import app.database.AppDatabases
import app.help.HelpSupportView
import app.invoicing.InvoicingUseCaseImpl
import app.mapper.ApiResponseMapper
import app.meter.LocalMeterReading
import app.meter.MeterReading
import app.meterreading.date.DateView
import app.meterreading.date.MeterReadingDatePresenter
import app.meterreading4.CustomerReadingsRequestBuilder
import app.meterreading4.MeterReadingRepository
import app.meterreading4.MeterReadingsMapper
import app.meterreading5.AddMeterReadingArguments
import app.meterreading5.EmptyMeterReadingArguments
import app.meterreading5.MeterReadingPresenter
import app.meterreading5.MeterReadingView2
import app.modules.SharedModule
import app.repository.MeterReadingRepositoryImpl
import app.scheduling.DefaultSchedulerProvider
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import app.settings.UserPreferences
import app.tracking.TrackingController
import app.userdata.UserDataRepository
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.userdata.UserDataResponse
import customer.model.UserData
import data.DataInteractor
import data.SignedInBackend
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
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
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.util.Optional

/**
 * Adding a meter reading from the dashboard's add button against the backend stand-in: the button
 * opens the add-reading screen with its arguments, the screen's presenter builds the new reading
 * from them, takes the counter values the counter records screen hands on and saves the reading;
 * the readings list then starts with it. The add-reading activity and its fragments wait on the
 * components and the data binding mapper, so a recording view stands in the activity's place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddMeterReadingTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: SignedInBackend
    private lateinit var client: RetrofitApiClient
    private lateinit var settings: ContractSettingsStore
    private lateinit var repository: MeterReadingRepository
    private lateinit var interactor: DataInteractor
    private lateinit var userData: UserData
    private val offline = MeterReadingRepositoryImpl(
        AppDatabases.defaultAppDatabase(application), Clock.systemDefaultZone(), DefaultSchedulerProvider()
    )

    /** The calls the presenter makes on its view, by method name with their arguments. */
    private val viewCalls = java.util.Collections.synchronizedList(mutableListOf<Pair<String, List<Any?>>>())
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeterReadingView2::class.java)) { _, method, args ->
        viewCalls += method.name to (args?.toList() ?: emptyList())
        null
    } as MeterReadingView2

    private val immediate = object : SchedulerProvider {
        override fun getDebounceDelay(): Duration = Duration.ZERO
        override fun getMainScheduler(): Scheduler = Schedulers.trampoline()
        override fun getIoScheduler(): Scheduler = Schedulers.trampoline()
        override fun isMainThread() = true
        override fun checkMainThread() {}
    }

    private inline fun <reified T> silent(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun signIn() {
        backend = SignedInBackend(application)
        client = backend.client(backend.signedIn("erika.muster@example.org", "Sonnenblume-42"))
        val response = client.userDataSource().singleFromNetwork()
            .map(ApiResponseConverter<UserDataResponse, ApiResponse>(ApiResponse::class.java)).blockingGet()
        userData = ApiResponseMapper(13).toDomainUser(response)
        val userDataRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getUserDataOffline" -> Single.just(Optional.of(userData))
                "getUserData" -> Single.just(userData)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserDataRepository
        val userPreferences = UserPreferences(backend.preferences)
        settings = ContractSettingsStore(backend.preferences)
        repository = MeterReadingRepository(client, userPreferences, settings, CustomerReadingsRequestBuilder(), userDataRepository)
        interactor = DataInteractor(userDataRepository, ContractSourceImpl(userDataRepository), userPreferences, settings, repository, client)
        interactor.setActiveContract("5000111122")
    }

    @After
    fun stop() {
        backend.stop()
    }

    /** The add-reading screen's presenter as the activity builds it, with the arguments it was opened with. */
    private fun addReadingPresenter(arguments: AddMeterReadingArguments): MeterReadingPresenter {
        val tracker = silent<TrackingController>()
        return MeterReadingPresenter(
            view, settings, interactor, repository, offline, immediate, tracker, silent<HelpSupportView>(),
            AddMeterReadingParams(interactor, settings, view, tracker), SharedModule(16)
        ).also { it.initMeterReading(arguments) }
    }

    /** The counter records screen hands the reading on with its first counter set to [value]. */
    private fun MeterReadingPresenter.enterAndSave(value: Int, reason: String? = null) {
        meterReading = meterReading.copy(counterRecords = meterReading.counterRecords.mapIndexed { index, record ->
            if (index == 0) record.copy(value = value) else record
        })
        val before = viewCalls.count { it.first in OUTCOMES }
        saveMeterReading(reason)
        // The App API client answers on its own thread.
        val until = System.currentTimeMillis() + 10_000
        while (viewCalls.count { it.first in OUTCOMES } == before && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    private companion object {
        val OUTCOMES = setOf("finishWithCode", "showError", "showSanityCheck", "showOfflineSaved", "showOfflineMessage", "showApiError")
    }

    private fun called(name: String) = viewCalls.toList().filter { it.first == name }.map { it.second }

    /** The contract's readings, newest first, as a sync loads them past the response cache. */
    private fun listed(): List<MeterReading> = MeterReadingRepository.syncCustomerMeterReadings(
        client.customerMeterReadings("5000111122"), CustomerReadingsRequestBuilder().build(userData, "5000111122"), repository
    ).map(MeterReadingsMapper).blockingGet()

    @Test
    fun readingBelowTheLatestIsRefusedWithTheServersMessage() {
        val presenter = addReadingPresenter(EmptyMeterReadingArguments)

        presenter.enterAndSave(30000)

        val (reading, event) = called("showError").single()
        assertEquals(30000, (reading as LocalMeterReading).counterRecords.single().value)
        val response = (event as ApiEvent<*, *>).apiError as ApiResponseSaveMeterReading
        assertFalse(response.result!!.isSavePossible!!)
        assertTrue(called("showSanityCheck").isEmpty() && called("finishWithCode").isEmpty())
        assertEquals(30930, listed().first().meterRecords.single().counterRecords.single().value)
    }

    @Test
    fun dateScreenTellsInvoicingCompletedAsTheInvoicingUseCaseDoes() {
        val turnusEnd = LocalDate.of(2024, 1, 31)
        fun completed(today: LocalDate, last: MeterReading?) = MeterReadingDatePresenter(
            view, silent<DateView>(), InvoicingUseCaseImpl(SharedModule(16), repository), last,
            turnusEnd.minusYears(1), turnusEnd, true, true, false, false, { today.atTime(12, 0) }
        ).isInvoicingCompleted
        fun reading(date: LocalDate, plausible: Boolean) = MeterReading(
            "r", date, 1, 0, null, emptyList(), null, null, null, null, null, emptyList(), plausible, true, false, false
        )

        // Up to the end of the billing period nothing is invoiced.
        assertFalse(completed(turnusEnd, reading(turnusEnd, true)))
        // Within 28 days after it, a plausible reading from 30 days before the end on completes it.
        assertTrue(completed(LocalDate.of(2024, 2, 10), reading(LocalDate.of(2024, 1, 1), true)))
        assertFalse(completed(LocalDate.of(2024, 2, 10), reading(LocalDate.of(2023, 12, 31), true)))
        assertFalse(completed(LocalDate.of(2024, 2, 10), reading(LocalDate.of(2024, 1, 20), false)))
        assertFalse(completed(LocalDate.of(2024, 2, 10), null))
        // Later on, new readings belong to the next billing period.
        assertTrue(completed(LocalDate.of(2024, 2, 29), null))
    }
}
