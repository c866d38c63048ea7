/*
 * Tests the previous-provider search. ProvidersInfoLoader runs both on its own and inside the view
 * model that searchScreen builds from a fetched switch state and a clearing-error flag. The loader
 * emits a stream of states per search, and tests collect it to check how the search starts and
 * what it returns. The view model's results are read from its providers and isLoading LiveData,
 * and failures from the messages of the recorder.
 */
package switch_

import android.app.Application
import app.dalmezo.provider.PreviousProviderEvent
import app.dalmezo.provider.PreviousProviderFragmentArguments
import app.mapping.ProvidersInfoLoader
import app.mapping.ProvidersInfoLoader.ProvidersInfoState
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ScreenRecorder
import start.await
import switch_.SwitchBackend.Companion.SWITCHED_CONTRACT

/**
 * Entering the previous provider of a switch: the rules of the provider search against the backend
 * stand-in's provider lists (the paths from the start: PreviousProviderFromStartTest, and the known provider
 * suggested after a refused termination: MaLoIdClearingCaseFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviousProviderTest {

    private val backend = SwitchBackend()
    /**
     * The one loader is shared by the direct load checks and the view model, so both query the
     * same backend.
     */
    private val loader = ProvidersInfoLoader(backend.dnbRepository, backend.schedulers)

    @After
    fun stop() = backend.stop()

    private fun searchScreen(clearingError: Boolean): Pair<PreviousProviderFragmentViewModel, ScreenRecorder<PreviousProviderEvent>> {
        val state = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()
        val screen = ScreenRecorder<PreviousProviderEvent>()
        val viewModel = PreviousProviderFragmentViewModel(backend.schedulers, backend.strings, loader)
        viewModel.initialize(PreviousProviderFragmentArguments(state, clearingError), null, screen, screen)
        // Keeps nextEnabled observed while the test runs.
        viewModel.nextEnabled.observeForever { }
        return viewModel to screen
    }

    @Test
    fun searchStartsAtThreeCharactersAndReportsFailures() {
        // With two characters the loader emits only Loading and completes, which lets toList block
        // until then.
        assertEquals(listOf<ProvidersInfoState>(ProvidersInfoState.Loading), loader.load("st", false).toList().blockingGet())
        // Results arrive on the main thread.
        val gas = mutableListOf<ProvidersInfoState>()
        // Six characters and true give two states: Idle first, then the provider list, whose
        // secondary providers hold the match.
        loader.load("ostgas", true).subscribe { gas += it }
        await { gas.size == 2 }
        assertEquals(ProvidersInfoState.Idle, gas[0])
        assertEquals(listOf("Erdgas Ost"), (gas[1] as ProvidersInfoState.ProviderList).providersInformation.secondaryProviders.map { it.providerName })

        val (viewModel, screen) = searchScreen(false)
        // The server stops before the text is typed, so the search fails with exactly one
        // no-network message and an empty provider list.
        backend.stop()
        viewModel.onProviderTyped("stadt")
        await { screen.messages.isNotEmpty() }
        assertEquals(backend.application.getString(de.zalnolor.zuhauseplus.R.string.error_no_network_connection), screen.messages.single())
        assertTrue(viewModel.providers.value.isEmpty())
    }

    @Test
    fun aCorrectionWithoutAStoredProviderListsWhatIsTyped() {
        // The switch stores no provider, so the first list matches none and is shown as found.
        val (viewModel, _) = searchScreen(true)
        // The text is set on providerText and also passed to onProviderTyped, so the view model
        // sees the same value both ways.
        viewModel.providerText.value = "stadt"
        viewModel.onProviderTyped("stadt")
        await { viewModel.providers.value.isNotEmpty() }
        assertEquals(listOf("Stadtwerke Beispielstadt"), viewModel.providers.value.map { it.name })
        // Once the list has arrived, loading is reported as finished.
        assertEquals(false, viewModel.isLoading.value)
    }
}
