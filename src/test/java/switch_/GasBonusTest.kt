package switch_

import android.app.Application
import app.campaign.CampaignRepositoryImpl
import app.contract3.ContractType
import app.torbevel.CampaignReactionSender
import app.torbevel.CampaignReactionSender.ReactionResult
import app.torbevel.WelvaVioInteractor
import app.torbevel.WelvaVioInteractor.WelvaVioResult
import campaign.CampaignType
import campaign.Reaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import switch_.SwitchBackend.Companion.await

/**
 * The gas bonus campaign against the backend stand-in: the campaign of a gas contract, its
 * conditions for the contract, and the one reaction the contract may send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GasBonusTest {

    private val backend = SwitchBackend()
    private val campaigns = CampaignRepositoryImpl(backend.api)
    private val interactor = WelvaVioInteractor(campaigns, backend.schedulers)
    private val sender = CampaignReactionSender(campaigns, backend.schedulers)

    @After
    fun stop() = backend.stop()

    /** Results arrive on the main thread: wait for the first. */
    private fun <T : Any> result(single: io.reactivex.rxjava3.core.Single<T>): T {
        var value: T? = null
        single.subscribe { it -> value = it }
        await { value != null }
        return value!!
    }

    @Test
    fun joiningTheGasBonusFulfilsItsParticipationCondition() {
        val campaign = campaigns.getActiveCampaigns(GAS, ContractType.GAS).blockingGet().single()
        assertEquals(CampaignType.GAS_BONUS_2022, campaign.type)
        assertEquals(Reaction.NO_REACTION, campaign.reaction)
        // The decision waits for the end of the campaign.
        assertEquals(1, campaign.result)

        val before = (result(interactor.loadConditions(GAS, campaign.id)) as WelvaVioResult.Success).resultSet
        assertFalse(before.isEligible)
        assertEquals(listOf("AktiverGasvertrag", "ZaehlerstandImAktionszeitraum", "Teilnahme"), before.results.map { it.type })
        assertTrue(before.results[0].isComplied)
        assertFalse(before.results[2].isComplied)

        assertEquals(ReactionResult.ReactionSent(Reaction.JOINED), result(sender.sendReaction(GAS, campaign.id, Reaction.JOINED)))
        val after = (result(interactor.loadConditions(GAS, campaign.id)) as WelvaVioResult.Success).resultSet
        assertTrue(after.results[2].isComplied)
        assertEquals(Reaction.JOINED, campaigns.getActiveCampaigns(GAS, ContractType.GAS).blockingGet().single().reaction)

        // A contract reacts once.
        assertEquals(ReactionResult.ReactionUnknownError(), result(sender.sendReaction(GAS, campaign.id, Reaction.DECLINED)))
    }

    @Test
    fun electricityContractsHaveNoGasBonus() {
        assertTrue(campaigns.getActiveCampaigns(ELECTRICITY, ContractType.ELECTRICITY).blockingGet().isEmpty())
        assertEquals(WelvaVioResult.UnknownError("Die Aktion gilt nicht für diesen Vertrag."),
            result(interactor.loadConditions(ELECTRICITY, "3101")))
    }

    companion object {
        const val GAS = "800033334444"
        const val ELECTRICITY = "800011112222"
    }
}
