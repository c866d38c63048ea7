/*
 * Follows the backend's demo answer in three steps. DemoDataMapper turns it into DemoData, and
 * MapDataFunction turns that into the dashboard's cost and consumption data.
 * CostDataMapper.mapError then supplies the states for failures. Each test asks the server for a
 * demo answer with counter value 24000 and household size 2 and unwraps it through
 * ApiResponseConverter. Copies of the answer or the demo data, each with one field changed, are
 * then fed into the mappers.
 */
package demo

import android.app.Application
import app.api.ApiResponseConverter
import app.consumption4.BrinoTiaMapper
import app.consumption4.ConsumptionSummary
import app.contract3.ContractType
import app.costdata.CostDataMapper
import app.costdata.MapDataFunction
import app.demo.DemoDataMapper
import app.demo.DemoDataSource
import app.demo2.DemoData
import app.util.proto.MeterReadingState
import billing.usage.AgeState
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataRequest
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataResponse
import com.bravara.zuhauseplus.model.RepositoryException
import com.bumptech.glide.manager.b_2
import entry.EntryBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.time.LocalDate

/**
 * How the backend's demo answer becomes the dashboard's data: the demo data (DemoDataMapper), its
 * cost and consumption (MapDataFunction) and the failures (CostDataMapper.mapError).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DemoDataMappingTest {

    /**
     * The backend, its client and the mapper chain are fields, so each test gets new ones.
     */
    private val backend = EntryBackend()
    private val source = DemoDataSource(backend.client(backend.session(null)))
    private val repository = CostDataMapper(source, BrinoTiaMapper(b_2(23), ConsumptionSummary()), backend.schedulers)

    @After
    fun stop() {
        // runCatching keeps a failing stop from replacing the test's own result.
        runCatching { backend.stop() }
    }

    /**
     * Calls getDemoData on the source's api directly and unwraps the answer with
     * ApiResponseConverter.
     */
    private fun answer(counterValue: Int, householdSize: Int): DemoDataResponse =
        ApiResponseConverter<DemoDataResponse, ApiResponse>(ApiResponse::class.java)
            .apply(source.api.getDemoData(DemoDataRequest(counterValue, householdSize)).blockingGet())

    @Test
    fun theAnswerBecomesElectricityDemoDataAndItsCosts() {
        val answer = answer(24000, 2)
        val demoData = DemoDataMapper(source)(answer)
        assertEquals(ContractType.ELECTRICITY, demoData.contractType)
        assertEquals(answer.previousMeterReadingValue, demoData.previousMeterReadingValue)
        // The stand-in's day is Berlin's.
        assertEquals(LocalDate.now(java.time.ZoneId.of("Europe/Berlin")).minusDays(28), demoData.previousMeterReadingDate)
        assertEquals(13.5, demoData.monthlyBasePrice)

        // The billing period is carried over from the demo data. The estimated total equals the
        // predicted cost, and a missing agreed total comes out as 0.0.
        val data = MapDataFunction(repository).invoke(demoData)
        assertEquals(demoData.installment.billingPeriod, data.billingPeriod)
        assertEquals(MeterReadingState.PLAUSIBLE, data.latestMeterReadingState)
        val predicted = demoData.extrapolatedConsumptionAndCost.predictedCost!!
        assertEquals(predicted.totalCostInEuro, data.costData.estimatedTotalCostEuro, 0.0)
        assertEquals(demoData.installment.agreedTotalCost?.toEuros() ?: 0.0, data.costData.agreedTotalCostEuro, 0.0)

        // An answer without its consumption can't be shown.
        assertThrows(NullPointerException::class.java) { DemoDataMapper(source)(answer.copy(consumptionCalculation = null)) }
    }

    @Test
    fun theDataIsCurrentByTheDaysSinceThePreviousReading() {
        val demoData = DemoDataMapper(source)(answer(24000, 2))
        // recency re-runs the mapping with the previous reading moved daysAgo days back from today
        // on the device.
        fun recency(daysAgo: Long) = MapDataFunction(repository)
            .invoke(demoData.copy(previousMeterReadingDate = LocalDate.now().minusDays(daysAgo))).dataRecency

        // Worked through: 0 days is TODAY, 1 and 30 are RECENT, and 31 is OUTDATED. A reading
        // dated 2 days in the future is also OUTDATED, and ageDays reports the day count itself.
        assertEquals(AgeState.TODAY, recency(0).state)
        assertEquals(AgeState.RECENT, recency(1).state)
        assertEquals(AgeState.RECENT, recency(30).state)
        assertEquals(AgeState.OUTDATED, recency(31).state)
        assertEquals(AgeState.OUTDATED, recency(-2).state)
        assertEquals(31, recency(31).ageDays)
    }

    @Test
    fun onlyElectricityWithAForecastIsMappedAndFailuresBecomeStates() {
        val demoData: DemoData = DemoDataMapper(source)(answer(24000, 2))
        // A gas contract reaches an unimplemented branch and throws NotImplementedError.
        assertThrows(NotImplementedError::class.java) {
            MapDataFunction(repository).invoke(demoData.copy(contractType = ContractType.GAS))
        }
        // Without a predicted cost, the mapping throws a RuntimeException.
        assertThrows(RuntimeException::class.java) {
            MapDataFunction(repository).invoke(demoData.copy(
                extrapolatedConsumptionAndCost = demoData.extrapolatedConsumptionAndCost.copy(predictedCost = null)))
        }

        // A RepositoryException becomes Error with its message, an IOException becomes Idle, and
        // an IllegalStateException becomes Error with no message.
        assertEquals(CostDataMapper.State.Error("Nicht erreichbar"), repository.mapError(RepositoryException("Nicht erreichbar")))
        assertEquals(CostDataMapper.State.Idle, repository.mapError(IOException()))
        assertEquals(CostDataMapper.State.Error(null), repository.mapError(IllegalStateException()))
    }
}
