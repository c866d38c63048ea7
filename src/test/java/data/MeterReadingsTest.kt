/*
 * Drives MeterReadingRepository and DataInteractor for one signed-in customer against a local
 * backend server. signIn fetches the user data once over the network and maps it to the domain. It
 * then serves that data through a reflective proxy of UserDataRepository, while reading loads and
 * saves still go to the server. The proxy answers only the two user-data getters and throws
 * UnsupportedOperationException for anything else, so a test fails loudly if the code needs more.
 */
package data

import android.app.Application
import app.api.ApiResponseConverter
import app.api.RetrofitApiClient
import app.contract2.ContractSourceImpl
import app.contract3.ContractType
import app.mapper.ApiResponseMapper
import app.meter.MeterReading
import app.meter.MeterReadingInputType
import app.meter.ReadingSource
import app.meterreading4.CustomerReadingsRequestBuilder
import app.meterreading4.MeterReadingRepository
import app.settings.ContractSettingsStore
import app.settings.UserPreferences
import app.userdata.UserDataRepository
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.userdata.UserDataResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ForecastErrorMeterReading
import com.bravara.zuhauseplus.model.meter.MellaFen
import app.meter.TariffType
import customer.model.UserData
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.Optional

/** Meter readings of a contract through the repository and the data interactor, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeterReadingsTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: SignedInBackend
    private lateinit var client: RetrofitApiClient
    private lateinit var userData: UserData
    private lateinit var userDataRepository: UserDataRepository
    private lateinit var userPreferences: UserPreferences
    private lateinit var contractSettings: ContractSettingsStore
    private lateinit var repository: MeterReadingRepository

    @Before
    fun signIn() {
        backend = SignedInBackend(application)
        client = backend.client(backend.signedIn("erika.muster@example.org", "Sonnenblume-42"))
        val response = client.userDataSource().singleFromNetwork()
            .map(ApiResponseConverter<UserDataResponse, ApiResponse>(ApiResponse::class.java)).blockingGet()
        // The domain UserData built here is the one every test and the proxy read from.
        userData = ApiResponseMapper(13).toDomainUser(response)
        // Both getters of the proxy return the same mapped user data, and the offline one wraps it
        // in an Optional.
        userDataRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getUserDataOffline" -> Single.just(Optional.of(userData))
                "getUserData" -> Single.just(userData)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserDataRepository
        // Both stores wrap backend.preferences, the same store the server environment was set up
        // with.
        userPreferences = UserPreferences(backend.preferences)
        contractSettings = ContractSettingsStore(backend.preferences)
        repository = MeterReadingRepository(client, userPreferences, contractSettings, CustomerReadingsRequestBuilder(), userDataRepository)
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * single throws if this contract number is missing or appears more than once.
     */
    private fun electricity() = userData.contracts.single { it.contractNumber == "5000111122" }

    /**
     * Saves one HT reading on the electricity contract for the given day, which defaults to today.
     * The other positional arguments are the same for every save in these tests.
     */
    private fun save(value: Int, day: LocalDate = LocalDate.now()) = repository.saveMeterReadings(
        true, electricity(), false, day, false, "", true,
        listOf(MellaFen(TariffType.TYPE_HT, "1-1:1.8.0", value)), MeterReadingInputType.APP_MANUAL
    ).blockingGet()

    @Test
    fun theSignedInUsersDataMapsToTheDomain() {
        // The contracts keep the server's order. The heat-electricity contract is held apart as
        // unsupported instead of appearing among them.
        assertEquals(listOf("5000111122", "5000333344", "5000555566", "5000999900"), userData.contracts.map { it.contractNumber })
        assertEquals(listOf(ContractType.ELECTRICITY, ContractType.GAS, ContractType.ELECTRICITY, ContractType.GAS), userData.contracts.map { it.contractType })
        assertEquals("1000123456", userData.customerValue!!.customerNumber)
        val unsupported = userData.unsupportedContracts.single()
        assertEquals(listOf("5000777788", ContractType.HEAT_ELECTRICITY), listOf(unsupported.contractNumber, unsupported.contractType))
        assertEquals(listOf("5000333344"), userData.paperCommunicationContracts)
    }

    @Test
    fun theContractsReadingsArriveNewestFirst() {
        // The load does not return a typed list, so it is cast, and the suppression covers that
        // unchecked generic cast.
        @Suppress("UNCHECKED_CAST")
        val readings = repository.loadContractForced("5000111122").blockingGet() as List<MeterReading>

        assertEquals(listOf("ZS-100006", "ZS-100005", "ZS-100004", "ZS-100003", "ZS-100002", "ZS-100001"), readings.map { it.id })
        assertEquals(ReadingSource.CUSTOMER, readings[0].source)
        // 30930 is the value the save tests are measured against: 30000 is below it and refused,
        // while 31100 is above it and saved.
        assertEquals(30930, readings[0].meterRecords.single().counterRecords.single().value)
        assertNotNull(readings[0].absoluteIncreaseInKwh)
        // loadContract with true yields an Optional whose value must equal the newest reading from
        // the forced load.
        assertEquals(readings[0], repository.loadContract("5000111122", true).blockingGet().get())
    }

    @Test
    fun aReadingBelowTheLatestIsRefusedAsNotPossible() {
        val error = assertThrows(ApiErrorException::class.java) { save(30000) }

        // The refusal arrives as an ApiErrorException whose apiError is the save response itself,
        // with isSavePossible false.
        assertFalse((error.apiError as ApiResponseSaveMeterReading).result!!.isSavePossible!!)
    }

    @Test
    fun aPlausibleReadingIsSavedAndRememberedAsAddedViaTheApp() {
        val today = LocalDate.now()
        val info = save(31100, today)

        assertEquals("1011", info.apiCode)
        // After a successful save, the repository records that day as a start-of-day date-time
        // string under the contract number.
        assertEquals(today.atStartOfDay().toString(), contractSettings.getDateOfLatestMeterReadingAddedViaApp("5000111122"))
    }

    @Test
    fun theDataInteractorFollowsTheChosenContractAndKeepsItsProblematicDates() {
        // The interactor is given the proxy repository, a ContractSourceImpl over it, both stores,
        // the meter reading repository and the client.
        val interactor = DataInteractor(userDataRepository, ContractSourceImpl(userDataRepository), userPreferences, contractSettings, repository, client)
        // No contract is active before setActiveContract is called, and the four contracts make
        // hasMultipleContracts true.
        assertEquals(null, interactor.activeContract)
        assertTrue(interactor.hasMultipleContracts())

        interactor.setActiveContract("5000111122")

        assertEquals("5000111122", interactor.activeContract!!.contractNumber)
        assertEquals("ZS-100006", interactor.latestMeterReading!!.id)
        // Of the two problematic readings, the one without a date is dropped and the other keeps
        // only its day.
        interactor.storeProblematicReadings(listOf(ForecastErrorMeterReading("2024-07-05T00:00:00"), ForecastErrorMeterReading()))
        assertEquals(setOf("2024-07-05"), interactor.meterReadingsAsync.blockingGet())
    }
}
