package prognosis

import android.app.Application
import app.meter.MeterReading
import app.meterreading4.CustomerReadingsRequestBuilder
import app.meterreading4.MeterReadingRepository
import app.preferences.SharedPreferenceStore
import app.prognosis.CalculatePrognosisFunction
import app.prognosis.PrognosisCalculator
import app.prognosis3.PrognosisData
import app.settings.ContractSettingsStore
import app.settings.UserPreferences
import app.userdata.UserDataRepository
import billing.ImmediateSchedulers
import billing.contract
import billing.forecastOf
import billing.signedInClient
import customer.model.UserData
import installment.InstallmentRepositoryImpl
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import unit.Money
import java.lang.reflect.Proxy
import java.time.Clock
import java.util.Optional

/**
 * Job 2: the prognosis computed from the contract's stored readings on the backend stand-in, a
 * forecast of the billing year's cost and the installments the stand-in books, set against each
 * other.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrognosisFlowTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun startTheServer() {
        server = BackendServer.start()
    }

    @After
    fun stopTheServer() {
        server.stop()
    }

    private fun prognosisOf(forecastTotalCost: Double): PrognosisData {
        val api = signedInClient(application, server)
        val contract = contract()
        val userData = Proxy.newProxyInstance(UserDataRepository::class.java.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            if (method.name == "getUserDataOffline") Single.just(Optional.of(UserData(contracts = listOf(contract)))) else throw UnsupportedOperationException(method.name)
        } as UserDataRepository
        val preferences = SharedPreferenceStore(application)
        val readings = MeterReadingRepository(api, UserPreferences(preferences), ContractSettingsStore(preferences), CustomerReadingsRequestBuilder(), userData)
        val calculator = PrognosisCalculator(Clock.systemDefaultZone(), readings, forecastOf(forecastTotalCost), InstallmentRepositoryImpl(api), ImmediateSchedulers)

        val result = readings.fetchContractWithFlags(contract.contractNumber, true, true)
            .flatMap(CalculatePrognosisFunction(calculator, contract))
            .blockingGet()

        assertTrue(result.toString(), result is PrognosisCalculator.PrognosisResult.ProceedWithPrognosis)
        return (result as PrognosisCalculator.PrognosisResult.ProceedWithPrognosis).data
    }

    @Test
    fun `a forecast below the booked installments ends in a refund`() {
        val data = prognosisOf(900.0)

        // The stand-in books twelve installments of 85 euros in the billing year.
        assertEquals(Money.fromEuros(1020.0), data.agreedTotalCost)
        assertEquals(Money.fromEuros(900.0), data.forecastedTotalCost)
        assertEquals(Money.fromEuros(120.0), data.forecastedRefund)
        // 12 % below the installments: decreasing.
        assertEquals(3, data.forecastedCostTrend)
        // An electricity contract with three readings shows the consumption of both periods.
        assertTrue(data.allowedToShowConsumptionValues)
        val change = data.monthlyConsumptionChange!!
        assertTrue(data.thirdLatestMeterReadingDate!! < data.secondLatestMeterReadingDate)
        assertTrue(data.secondLatestMeterReadingDate < data.latestMeterReadingDate)
        assertEquals(change.percents.value > 0, data.currentMonthlyConsumption.value > data.previousMonthlyConsumption!!.value)
    }
}
