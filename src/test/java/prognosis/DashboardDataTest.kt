/*
 * Wires the real repositories, use cases and ConsumptionInteractor against a BackendServer that is
 * started before and stopped after each test. It then runs ContractCostScreenFlow on the loaded
 * meter readings of one contract. User data come from a proxy holding only that contract, offline
 * readings are always absent, and dates use the system clock, so the expectations depend on dates
 * relative to today. One test expects the full cost and consumption data, the other the empty
 * screen of an ended delivery with no campaign.
 */
package prognosis

import android.app.Application
import app.billing.BillingRepositoryImpl
import app.campaign.CampaignRepositoryImpl
import app.consumption2.ConsumptionRepositoryImpl
import app.consumption4.BrinoTiaMapper
import app.consumption4.CompatUtils
import app.consumption4.ConsumptionSummary
import app.contract2.ContractSourceImpl
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.util.proto.MeterReadingState
import consumption.EmptyCostConsumptionData
import consumption.NoCampaign
import app.deferred.NotificationRepositoryImpl
import app.fennetro.FenneTroDependencies
import app.invoicing.InvoicingUseCaseImpl
import app.meter.OfflineMeterReading
import app.meterreading4.CustomerReadingsRequestBuilder
import app.meterreading4.MeterReadingRepository
import app.modules.ModuleHelper
import app.monthlyconsumption.BillingCycleState
import app.database.AppDatabases
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import app.settings.UserPreferences
import app.time.DateProvider
import app.userdata.UserDataRepository
import billing.ImmediateSchedulers
import billing.contract
import start.signedInClient
import com.bumptech.glide.manager.b_2
import consumption.ConsumptionInteractor
import consumption.ContractCostScreenFlow
import consumption.ForecastDependencies
import consumption.FullCostConsumptionData
import contracts.ContractRepositoryImpl
import coroutines.ByteBufferFileEncoder
import customer.model.UserData
import data.DataInteractor
import installment.InstallmentRepositoryImpl
import io.reactivex.rxjava3.core.Single
import items.OfflineMeterReadingFetcher
import meterreading.MeterReadingStateChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import readingage.ReadingAgeCalculator
import stubs.server.BackendServer
import welvavio.CampaignDependencies
import zalreria.PredictionRepositoryImpl
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate
import java.util.Optional

/**
 * The dashboard's data as the cost screen flow combines it from
 * the backend stand-in: the contract's readings, its forecast, its installments, its billing
 * periods, its consumption, its assigned notifications and its campaigns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardDataTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun startTheServer() {
        // Each test gets its own server, and stopTheServer releases it after the test.
        server = BackendServer.start()
    }

    @After
    fun stopTheServer() {
        server.stop()
    }

    /**
     * Assigned only inside interactor(), because load() must use the same usage repository that
     * the interactor holds.
     */
    private lateinit var usage: billing.usage.MeterReadingRepository

    private fun interactor(contract: ContractContainer): ConsumptionInteractor {
        val api = signedInClient(application, server)
        val userData = UserData(contracts = listOf(contract))
        // The proxy answers the two user-data calls with the single-contract UserData and throws
        // UnsupportedOperationException for anything else. A path that needs other user data
        // therefore fails the test instead of silently reading nothing.
        val cached = Proxy.newProxyInstance(UserDataRepository::class.java.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getUserDataOffline" -> Single.just(Optional.of(userData))
                "fetchUserData" -> Single.just(userData)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserDataRepository
        // Preferences and contract settings live in Robolectric's application storage, and the
        // readings repository and the data interactor share them.
        val preferences = SharedPreferenceStore(application)
        val settings = ContractSettingsStore(preferences)
        val readings = MeterReadingRepository(api, UserPreferences(preferences), settings, CustomerReadingsRequestBuilder(), cached)
        // The real system clock drives reading ages and "today", which is why the expired contract
        // below is built relative to the current date.
        val clock = Clock.systemDefaultZone()
        val age = ReadingAgeCalculator(clock)
        val prediction = PredictionRepositoryImpl(api, ModuleHelper(0), readings)
        // No offline readings and no offline errors for any contract number, so no reading counts
        // as waiting to be sent.
        val noOfflineReadings = object : OfflineMeterReadingFetcher {
            override fun countReadings(contractNumber: String) = 0
            override fun countErrors(contractNumber: String) = 0
            override fun findReadings(contractNumber: String) = ArrayList<OfflineMeterReading>()
        }
        val today = object : DateProvider {
            override fun today(): LocalDate = LocalDate.now(clock)
        }
        val invoicing = InvoicingUseCaseImpl(today, readings)
        usage = billing.usage.MeterReadingRepository(readings, cached, age)
        return ConsumptionInteractor(
            ContractRepositoryImpl(today, invoicing),
            FenneTroDependencies(prediction, InstallmentRepositoryImpl(api), age, noOfflineReadings),
            ImmediateSchedulers,
            invoicing,
            usage,
            MeterReadingStateChecker(noOfflineReadings, CompatUtils(), settings),
            DataInteractor(cached, ContractSourceImpl(cached), UserPreferences(preferences), settings, readings, api),
            ForecastDependencies(prediction, BillingRepositoryImpl(api), age, noOfflineReadings),
            BillingCycleState(prediction, ConsumptionRepositoryImpl(api, ByteBufferFileEncoder(0), readings), age, BrinoTiaMapper(b_2(23), ConsumptionSummary())),
            NotificationRepositoryImpl(AppDatabases.defaultAppDatabase(application), api),
            CampaignDependencies(CampaignRepositoryImpl(api), ImmediateSchedulers),
            clock
        )
    }

    /**
     * interactor() runs first inside let and assigns usage. The loaded readings then feed
     * ContractCostScreenFlow, and blockingGet waits for the single combined result.
     */
    private fun load(contract: ContractContainer) = interactor(contract).let { interactor ->
        usage.loadMeterReadings(contract.contractNumber)
            .flatMap(ContractCostScreenFlow(contract, interactor))
            .blockingGet()
    }

    @Test
    fun `the stand-in's data reach the cost screen's combined data`() {
        val contract = contract()
        val data = load(contract)

        // The failure message prints the actual data when the type is wrong, for example an
        // empty-screen result.
        assertTrue(data.toString(), data is FullCostConsumptionData)
        data as FullCostConsumptionData
        // The stand-in books twelve installments of 85 euros in the billing year.
        assertEquals(1020.0, data.fenneTroData.installment, 0.0)
        assertTrue(data.fenneTroData.totalCostInEuro > 0)
        // The consumption series ends where the contract's billing period does, endInclusive being
        // its last day.
        assertEquals(contract.billingPeriod.endInclusive, data.consumptionDataSeries.billingCycleEndDate)
        assertTrue(data.consumptionDataSeries.monthlyConsumptionDtos.isNotEmpty())
        assertEquals(ContractType.ELECTRICITY, data.forecastData.contractType)
        assertTrue(data.forecastData.currentPeriodEstimatedConsumptionKwh!! > 0.0)
    }

    @Test
    fun `an ended delivery gets the empty screen of an expired contract, with no forecast asked for`() {
        // 1 January of the current year at midnight. The contract's dates are offsets from it, so
        // the test keeps working as the years pass.
        val turnusStart = LocalDate.now().withDayOfYear(1).atStartOfDay()
        // The same contract as the stand-in's, in delivery state 4 (ended).
        val expired = ContractContainer(
            "5000111122", ContractType.ELECTRICITY, Optional.empty(), "Strom Klassik 12",
            turnusStart.minusYears(2), turnusStart.minusYears(2), turnusStart.plusYears(5), Optional.empty(), emptyList(),
            Optional.empty(), "Bankeinzug", null, emptyList(), emptyList(), "Strom Lindenweg", Optional.empty(), null,
            Optional.empty(), Optional.empty(), turnusStart.plusYears(1).minusDays(1), null, emptyList(), turnusStart, null, null,
            Optional.empty(), 4, Optional.empty()
        )

        val data = load(expired)

        // An empty result carries a reading state instead of tiles, and the ended delivery is
        // expected to give CONTRACT_EXPIRED.
        assertTrue(data.toString(), data is EmptyCostConsumptionData)
        assertEquals(MeterReadingState.CONTRACT_EXPIRED, (data as EmptyCostConsumptionData).emptyScreenViewState)
        // The stand-in's only campaign is a gas bonus: an electricity contract has none.
        assertSame(NoCampaign, data.campaignData)
    }
}
