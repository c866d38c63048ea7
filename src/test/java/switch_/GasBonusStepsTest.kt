package switch_

import android.app.Application
import app.campaign.CampaignRepositoryImpl
import app.consumption.ContractDataSource
import app.contract3.BankingAccount
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.torbevel.CampaignReactionSender
import events.FinishSteps
import events.StateChangeEvent
import events.WelvaVioStepsArguments
import events.WelvaVioStepsEvent
import condition.ConditionResult
import de.zalnolor.incontrol.application.welvavio.steps.WelvaVioStepsViewModel
import gasbonusresult.Successful
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralnetec.RalneTecScreen
import switch_.SwitchBackend.Companion.await
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.Optional

/**
 * The gas bonus steps: the info step first, then the reaction sent for the active contract; a sent
 * JOINED reaction leads to the success screen, the success screen ends the steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GasBonusStepsTest {

    private val backend = SwitchBackend()
    private val sender = CampaignReactionSender(CampaignRepositoryImpl(backend.api), backend.schedulers)

    @After
    fun stop() = backend.stop()

    @Test
    fun joiningFromTheStepsShowsTheSuccessScreenAndFinishes() {
        val steps = WelvaVioStepsViewModel(backend.schedulers, sender, activeContract(GasBonusTest.GAS), backend.strings)
        val screen = Screen<WelvaVioStepsEvent>()
        val conditions = listOf(ConditionResult("AktiverGasvertrag", "Gasvertrag aktiv", true))
        steps.initialize(WelvaVioStepsArguments("3101", false, conditions), null, screen, screen)

        // The info step is shown first; the screen completes each step it is handed.
        await { screen.events.isNotEmpty() }
        val first = screen.events.removeAt(0) as StateChangeEvent
        assertTrue(first.stateChange.topNewKey<Any>() is RalneTecScreen)
        first.completionCallback.onComplete()

        steps.showError()
        await { screen.events.isNotEmpty() }
        val success = screen.events.removeAt(0) as StateChangeEvent
        assertEquals(Successful(0), success.stateChange.topNewKey<Any>())
        success.completionCallback.onComplete()
        assertEquals(listOf<Any>(Successful(0)), steps.backstack.history.toList())

        steps.onFinished()
        await { screen.events.isNotEmpty() }
        assertEquals(listOf<WelvaVioStepsEvent>(FinishSteps), screen.events)
        assertTrue(screen.messages.isEmpty())
    }

    private fun activeContract(contractNumber: String): ContractDataSource {
        val start = LocalDate.now().withDayOfYear(1).atStartOfDay()
        val contract = ContractContainer(
            contractNumber, ContractType.GAS, Optional.empty(), "Gas Klassik",
            start, start, start.plusYears(5), Optional.empty(), emptyList(),
            Optional.empty(), "Bankeinzug", BankingAccount(null, null, "DE89370400440532013000", "COBADEFFXXX", "Beispielbank", "Erika Muster"),
            emptyList(), emptyList(), "Gas Lindenweg", Optional.empty(), null, Optional.empty(), Optional.empty(),
            start.plusYears(1).minusDays(1), null, emptyList(), start, null, null, Optional.empty(), 2, Optional.empty()
        )
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContractDataSource::class.java)) { _, method, _ ->
            if (method.name == "getActiveContract") contract else throw UnsupportedOperationException(method.name)
        } as ContractDataSource
    }
}
