package demo

import android.app.Application
import app.consumption3.EnergyConsumptionData
import app.consumption4.BrinoTiaMapper
import app.consumption4.ConsumptionSummary
import app.contract3.ContractType
import app.costdata.CostDataMapper
import app.demo.DemoDataSource
import app.demoloading.BriroDorAction
import app.demoloading.DemoLoadingArguments
import app.demoloading.HideBriroDor
import app.demoloading.ShowBriroDor
import app.tracking.TrackingController
import billing.usage.AgeState
import billing.usage.CostConsumptionData
import com.bumptech.glide.manager.b_2
import de.zalnolor.incontrol.application.demoloading.DemoLoadingViewModel
import de.zalnolor.zuhauseplus.R
import entry.EntryBackend
import entry.EntryBackend.Companion.nothing
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import start.ScreenRecorder
import start.await

/**
 * Demo loading, its error paths (the way to the dashboard runs in DemoFromStartTest): a
 * refused or unreachable backend leaves the loading screen with its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DemoLoadingTest {

    private val backend = EntryBackend()

    @After
    fun stop() {
        runCatching { backend.stop() }
    }

    /** The loading screen's view model as the app builds it, run until it sends its one event. */
    private fun load(counterValue: Int, householdSize: Int): ScreenRecorder<BriroDorAction> {
        val repository = CostDataMapper(DemoDataSource(backend.client(backend.session(null))),
            BrinoTiaMapper(b_2(23), ConsumptionSummary()), backend.schedulers)
        val viewModel = DemoLoadingViewModel(backend.schedulers, backend.strings, repository, nothing<TrackingController>())
        val screen = ScreenRecorder<BriroDorAction>()
        viewModel.initialize(DemoLoadingArguments(counterValue, householdSize), null, screen, screen)
        await { screen.events.isNotEmpty() }
        return screen
    }

    @Test
    fun aRefusedOrUnreachableBackendLeavesTheLoadingScreenWithItsMessage() {
        // Too small a counter value for four weeks of a household: the backend explains.
        val refused = load(10, 2)
        assertEquals(listOf(HideBriroDor), refused.events)
        assertTrue(refused.messages.single().startsWith("Der Zählerstand ist zu klein"))

        backend.stop()
        val offline = load(24000, 2)
        assertEquals(listOf(HideBriroDor), offline.events)
        assertEquals(listOf(backend.application.getString(R.string.error_no_network_connection)), offline.messages)
    }
}
