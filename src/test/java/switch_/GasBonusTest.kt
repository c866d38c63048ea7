/*
 * Checks the gas bonus campaign against a backend started for each test, with a real campaign
 * repository and interactor sharing its API client and schedulers. The electricity contract is
 * asked for in two ways: directly for its active gas campaigns, and through the interactor's
 * conditions request.
 */
package switch_

import android.app.Application
import app.campaign.CampaignRepositoryImpl
import app.contract3.ContractType
import app.torbevel.WelvaVioInteractor
import app.torbevel.WelvaVioInteractor.WelvaVioResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.await

/** The gas bonus campaign against the backend stand-in: an electricity contract has none, and its conditions are refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GasBonusTest {

    private val backend = SwitchBackend()
    private val campaigns = CampaignRepositoryImpl(backend.api)
    private val interactor = WelvaVioInteractor(campaigns, backend.schedulers)

    @After
    fun stop() = backend.stop()

    /** Results arrive on the main thread: wait for the first. */
    private fun <T : Any> result(single: io.reactivex.rxjava3.core.Single<T>): T {
        var value: T? = null
        // Only the success value is captured; the local var stays null until the subscription
        // delivers it.
        single.subscribe { it -> value = it }
        await { value != null }
        return value!!
    }

    @Test
    fun electricityContractsHaveNoGasBonus() {
        assertTrue(campaigns.getActiveCampaigns(ELECTRICITY, ContractType.ELECTRICITY).blockingGet().isEmpty())
        // For the same contract, the conditions request yields UnknownError with exactly this
        // message, not an empty result.
        assertEquals(WelvaVioResult.UnknownError("Die Aktion gilt nicht für diesen Vertrag."),
            result(interactor.loadConditions(ELECTRICITY, "3101")))
    }

    companion object {
        const val ELECTRICITY = "800011112222"
    }
}
