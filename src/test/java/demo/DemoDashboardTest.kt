/*
 * Opens the gas info overlay on the dashboard view model and checks the event it emits. The view
 * model is initialized with gas cost data, then given the tile's four figures through showGasInfo.
 * A ScreenRecorder collects the overlay events, and the main looper is drained so queued events
 * are delivered before the single event is read.
 */
package demo

import android.app.Application
import android.os.Looper
import app.bririro.presenter.GasInfoIViewData
import app.consumption3.EnergyConsumptionData
import app.contract3.ContractType
import app.util.proto.MeterReadingState
import billing.CostData
import billing.CostEvaluation
import billing.usage.AgeState
import billing.usage.CostConsumptionData
import billing.usage.DataRecency
import billing.usage.DatePeriod
import brirodor.BriroDorArguments
import app.context.StringProvider
import app.scheduling.DefaultSchedulerProvider
import brirodor.DashboardOverlay
import brirodor.ShowGasInfoIOverlay
import de.zalnolor.incontrol.application.brirodor.BriroDorViewModel
import de.zalnolor.zuhauseplus.R
import entry.EntryBackend.Companion.nothing
import externallink.AwardLinkChecker
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ScreenRecorder

/**
 * The demo dashboard's gas info overlay. The demo's data is electricity only (the cost and
 * forecast overlays run from the start in DemoFromStartTest), so the gas info is given here as the
 * consumption tile hands it on: its figures become the overlay's terms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DemoDashboardTest {

    @Test
    fun theGasInfoOpensItsOverlayWithTheTilesFigures() {
        val screen = ScreenRecorder<DashboardOverlay>()
        val viewModel = BriroDorViewModel(DefaultSchedulerProvider(), nothing<StringProvider>(), TrackedEvents().tracker,
            AwardLinkChecker(nothing(), nothing()))
        val data = CostConsumptionData(ContractType.GAS, DatePeriod(LocalDate.of(2026, 2, 1), LocalDate.of(2027, 1, 31)),
            MeterReadingState.PLAUSIBLE, CostData(120.0, 136.0, 0.0, CostEvaluation.BAD),
            EnergyConsumptionData(2500.0, null, null, emptyList()), DataRecency(3, AgeState.RECENT))
        // The recorder is passed for both screen parameters, so it receives events from either
        // one.
        viewModel.initialize(BriroDorArguments(data), null, screen, screen)
        // Events emitted during initialize are cleared, so only the gas info event remains.
        screen.events.clear()
        viewModel.showGasInfo(GasInfoIViewData("1.200 m³", "11,2", "0,95", "12.768 kWh"))
        // The events are posted to the main looper, and idle runs them before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle()
        val gas = screen.events.single() as ShowGasInfoIOverlay
        assertEquals(R.string.gas_info_i_dialog_header, gas.dialogHeader)
        // Terms keep the given order. The two middle figures get an x prefix and the last one an =
        // prefix, while the first stays as it is.
        assertEquals(listOf("1.200 m³", "x 11,2", "x 0,95", "= 12.768 kWh"), gas.sectionTerms)
        // There is one header for each of the four terms.
        assertEquals(4, gas.sectionHeaders.size)
    }
}
