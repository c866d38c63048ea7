package switch_

import android.widget.Button
import app.campaign.CampaignRepositoryImpl
import app.contract3.ContractType
import app.injection.AppComponentImpl
import campaign.Reaction
import de.zalnolor.incontrol.application.welvavio.info.RalneTecFragment
import de.zalnolor.incontrol.application.welvavio.result.WelvaVioResultFragment
import de.zalnolor.incontrol.application.welvavio.steps.WelvaVioStepsFragment
import de.zalnolor.incontrol.application.welvavio.success.WelvaVioSuccessFragment
import de.zalnolor.incontrol.commonui.views.gasbonuscard.WelvaVioCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The gas bonus from a signed-in start: the dashboard's card opens the steps, whose conditions let
 * the customer join (the reaction reaches the server) and end on the success screen; a campaign
 * that is over shows its result, whose acknowledgement reaches the server too.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GasBonusFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun tapTheCard() {
        val card = AppStart.viewOf<WelvaVioCard>(start.activity.window.decorView)!!
        assertTrue(start.texts(card).any { "Bonus" in it })
        start.tap(card.getChildAt(0))
        start.settle(4)
    }

    /** The reaction the server keeps for the contract's first gas bonus campaign. */
    private fun reactionAtTheServer(contract: String): Reaction {
        val api = AppComponentImpl.retrofitApiClient(start.app.componentManager.generatedComponent() as AppComponentImpl)
        return CampaignRepositoryImpl(api).getActiveCampaigns(contract, ContractType.GAS).blockingGet().first().reaction
    }

    @Test
    fun theCardsStepsLetTheCustomerJoinAndEndOnTheSuccessScreen() {
        start.start()
        tapTheCard()
        val info = start.fragment<RalneTecFragment>()!!.requireView()
        val shown = start.texts(info)
        assertTrue(shown.toString(), shown.containsAll(listOf("Sie erfüllen die Bedingungen", "Sie haben einen aktiven Gasvertrag.")))

        start.tap(start.withText(info, "Teilnehmen"))
        start.settle(4)
        assertEquals(Reaction.JOINED, reactionAtTheServer("5000333344"))
        val success = start.fragment<WelvaVioSuccessFragment>()!!.requireView()
        assertTrue(start.texts(success).toString(), start.texts(success).any { it.startsWith("Erfassen Sie Ihren Zählerstand zwischen dem ") })
        val buttons = mutableListOf<Button>()
        start.find(success) { if (it is Button) buttons += it; false }
        start.tap(buttons.last())
        start.settle(4)
        assertNull(start.fragment<WelvaVioStepsFragment>())
        // Back on the dashboard, the card tells that the result comes once the campaign is over.
        start.tap(AppStart.viewOf<WelvaVioCard>(start.activity.window.decorView)!!.getChildAt(0))
        start.settle(2)
        assertTrue(start.texts().toString(), start.texts().any { it.startsWith("Sie nehmen an der Gassparprämie teil.") })
    }

    @Test
    fun aCampaignThatIsOverShowsItsResult() {
        start.start(customer = "gas.bonus@example.org", password = "Kiefer-11")
        tapTheCard()
        val result = start.fragment<WelvaVioResultFragment>()!!.requireView()
        assertTrue(start.texts(result).containsAll(listOf("Geschafft!", "Sie erhalten die Gassparprämie.")))

        start.tap(AppStart.viewOf<Button>(result))
        start.settle(4)
        assertEquals(Reaction.FINISHED, reactionAtTheServer("5000700001"))
        assertNull(start.fragment<WelvaVioResultFragment>())
    }
}
