package switch_

import android.app.Application
import app.dalmezo.provider.OnNoneSelectedEvent
import app.dalmezo.provider.OnProviderSelectedEvent
import app.dalmezo.provider.PreviousProviderEvent
import app.dalmezo.provider.PreviousProviderFragmentArguments
import app.mapping.ProvidersInfoLoader
import app.mapping.ProvidersInfoLoader.ProvidersInfoState
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import switch_.SwitchBackend.Companion.SWITCHED_CONTRACT
import switch_.SwitchBackend.Companion.await

/**
 * Entering the previous provider of a switch: the rules of the provider search against the backend
 * stand-in's provider lists (the path from the start: PreviousProviderFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviousProviderTest {

    private val backend = SwitchBackend()
    private val loader = ProvidersInfoLoader(backend.dnbRepository, backend.schedulers)

    @After
    fun stop() = backend.stop()

    private fun searchScreen(clearingError: Boolean): Pair<PreviousProviderFragmentViewModel, Screen<PreviousProviderEvent>> {
        val state = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()
        val screen = Screen<PreviousProviderEvent>()
        val viewModel = PreviousProviderFragmentViewModel(backend.schedulers, backend.strings, loader)
        viewModel.initialize(PreviousProviderFragmentArguments(state, clearingError), null, screen, screen)
        viewModel.nextEnabled.observeForever { }
        return viewModel to screen
    }

    @Test
    fun searchStartsAtThreeCharactersAndReportsFailures() {
        assertEquals(listOf<ProvidersInfoState>(ProvidersInfoState.Loading), loader.load("st", false).toList().blockingGet())
        // Results arrive on the main thread.
        val gas = mutableListOf<ProvidersInfoState>()
        loader.load("ostgas", true).subscribe { gas += it }
        await { gas.size == 2 }
        assertEquals(ProvidersInfoState.Idle, gas[0])
        assertEquals(listOf("Erdgas Ost"), (gas[1] as ProvidersInfoState.ProviderList).providersInformation.secondaryProviders.map { it.providerName })

        val (viewModel, screen) = searchScreen(false)
        backend.stop()
        viewModel.onProviderTyped("stadt")
        await { screen.messages.isNotEmpty() }
        assertEquals(backend.application.getString(de.zalnolor.zuhauseplus.R.string.error_no_network_connection), screen.messages.single())
        assertTrue(viewModel.providers.value.isEmpty())
    }

    @Test
    fun refusedTerminationSuggestsTheKnownProvider() {
        // After a refused termination the field holds the provider named so far; the first list
        // found selects it without showing the list.
        val (viewModel, screen) = searchScreen(true)
        assertTrue(viewModel.isClearingError)
        viewModel.dalmeZoState = copyWithProvider(viewModel.dalmeZoState.previousProviderName, "Energie Nordwest")
        viewModel.onProviderTyped("Energie Nordwest")
        await { viewModel.selectedProvider.value != null }
        assertEquals("Energie Nordwest", viewModel.selectedProvider.value!!.name)
        assertEquals(listOf(OnNoneSelectedEvent, OnProviderSelectedEvent("Energie Nordwest")), screen.events)
        assertFalse(viewModel.autoSelectPending)
    }

    private fun copyWithProvider(@Suppress("UNUSED_PARAMETER") old: String?, name: String) =
        backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, false).blockingGet().let { s ->
            app.contract3.DalmeZoState(
                "VorversorgerKuendigungFehlerhaft", s.contractNumber, s.contractType, s.status, s.statusTitle, s.statusText,
                s.statusDescription, null, null, s.startDateTime, null, null, null, null, null, s.orderId, true, false, true,
                null, null, null, name, "9900001000002", null, null, true
            )
        }
}
