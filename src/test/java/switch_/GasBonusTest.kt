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
import android.view.LayoutInflater
import app.databinding.WelvaVioResultBinding
import app.ui.state.StateCardViewModel
import app.welvavio.result.WelvaVioResultArguments
import app.welvavio.result.WelvaVioResultDismissAction
import condition.ConditionResult
import de.zalnolor.incontrol.application.welvavio.info.RalneTecViewModel
import de.zalnolor.incontrol.application.welvavio.result.WelvaVioResultViewModel
import de.zalnolor.zuhauseplus.R
import gasbonusresult.WelvaVioResultEvent
import org.junit.After
import ralnetec.RalneTecArguments
import ralnetec.RalneTecEvent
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
    fun conditionsAreShownAsCardsAndTheResultScreenCloses() {
        // The info step shows one card a condition: 1 for a met condition, 2 for an unmet one.
        val conditions = campaigns.getCampaignConditions(GAS, "3101").blockingGet()
        val info = RalneTecViewModel(backend.schedulers, null, backend.strings)
        info.initialize(RalneTecArguments(conditions.isEligible,
            conditions.results.map { ConditionResult(it.type, it.displayText, it.isComplied) }), null, Screen<RalneTecEvent>(), Screen<RalneTecEvent>())
        assertFalse(info.hasBonus)
        assertEquals(listOf(1, if (conditions.results[1].isComplied) 1 else 2, 2), info.items.map { (it as StateCardViewModel).state })
        assertEquals("Sie nehmen an der Aktion teil.", (info.items[2] as StateCardViewModel).text)

        // The result of a successful campaign, closed with its close button.
        val screen = Screen<WelvaVioResultEvent>()
        val result = WelvaVioResultViewModel(backend.schedulers, sender, nothing(), backend.strings)
        result.initialize(WelvaVioResultArguments("3101", Reaction.JOINED, 2), null, screen, screen)
        val binding = WelvaVioResultBinding(null,
            LayoutInflater.from(backend.application).inflate(R.layout.fragment_gas_bonus_result, null))
        binding.lifecycleOwner = screen
        assertTrue(binding.setVariable(16, result))
        binding.executePendingBindings()
        // Title, then text, as the screen shows them.
        val shown = (1..2).map { ((binding.root as android.view.ViewGroup).getChildAt(it) as android.widget.TextView).text.toString() }
        assertEquals(listOf("Geschafft!", "Sie erhalten die Gassparprämie."), shown)
        binding.closeButton.performClick()
        await { screen.events.isNotEmpty() }
        assertEquals(listOf<WelvaVioResultEvent>(WelvaVioResultDismissAction), screen.events)
    }

    private inline fun <reified T> nothing(): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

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
