/*
 * Tests the two dashboard tile presenters by their calls alone: each helper builds fixed forecast
 * or cost data and hands the presenter a tile object allocated without a constructor. It then
 * swaps the presenter's private view or tile field for a recording proxy and runs render or bind.
 * Each proxy appends the method name and its joined arguments to a list, so every assertion checks
 * order and arguments at once. The navigator's tracked events and gas-info payloads go to separate
 * lists, which are per-test fields because JUnit makes a fresh instance for each test.
 */
package home

import android.app.Application
import app.bririro.presenter.BririRoNavigator
import app.bririro.presenter.BririRoPresenter
import app.bririro.presenter.BririRoView
import app.bririro.presenter.GasInfoIViewData
import app.contract3.ContractType
import app.fennetro.FenneTroCallbacks
import app.fennetro.FenneTroData
import app.fennetro.FenneTroPresenter
import app.fennetro.FenneTroUi
import app.prognosis3.ForecastCertainty
import billing.CostEvaluation
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro
import java.time.LocalDate
import app.tracking2.TrackingEvent
import app.util.proto.MeterReadingState
import consumption.ConsumptionDataAge
import consumption.ConsumptionForecastData
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The dashboard's cost and forecast tiles: what their presenters show. The tiles
 * themselves inflate through the data-binding mapper, which is not in the build yet: each is made
 * without inflating it and a recording view takes its place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardTilesTest {
    /**
     * Every forecast-tile view call in order, as in "setContractType(GAS,true)"; a call without
     * parameters has a null args array and is logged as the bare name.
     */
    private val calls = mutableListOf<String>()
    private val tracked = mutableListOf<TrackingEvent>()
    private val gasShown = mutableListOf<GasInfoIViewData>()
    /**
     * Only trackEvent and showGasInfo are recorded; link clicks and subtitles are dropped, so no
     * assertion can see them.
     */
    private val navigator = object : BririRoNavigator {
        override fun onLinkClick(link: String) = Unit
        override fun trackEvent(event: TrackingEvent) { tracked += event }
        override fun showSubtitle(subtitle: String) = Unit
        override fun showGasInfo(gasInfo: GasInfoIViewData) { gasShown += gasInfo }
    }
    /**
     * Returns null for each call, so it fits view methods that return nothing.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BririRoView::class.java)) { _, method, args ->
        calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
        null
    } as BririRoView

    /**
     * The same figures go into every render; only the reading state and contract type vary, with
     * GAS as the default.
     */
    private fun render(state: MeterReadingState, type: ContractType = ContractType.GAS): BririRoPresenter {
        val data = ConsumptionForecastData(
            type, 13140.4, 12000.0, 9.5, 0, state, ConsumptionDataAge(Duration.ofDays(3), true),
            11.23, 0.9512, 1234.6, null
        )
        val presenter = BririRoPresenter(navigator, uninflated(BririRo::class.java), data)
        // The swap must come before render(), or render would call whatever the skipped
        // constructor left in the field.
        BririRoPresenter::class.java.getDeclaredField("view").apply { isAccessible = true }.set(presenter, view)
        presenter.render()
        return presenter
    }

    /**
     * allocateInstance creates the object without running any constructor, so all its fields keep
     * their defaults (null, 0, false) and nothing is inflated.
     */
    private fun <T> uninflated(type: Class<T>): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    /**
     * Uses a local call list, separate from the forecast tile's field, so the two tiles never
     * share a log.
     */
    private fun bindCostTile(certainty: ForecastCertainty, evaluation: CostEvaluation, state: MeterReadingState): List<String> {
        val calls = mutableListOf<String>()
        // A setOnRetry call runs its retry lambda at once, so whatever the retry triggers is
        // logged before "setOnRetry()".
        val tile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FenneTroUi::class.java)) { _, method, args ->
            if (method.name == "setOnRetry") {
                @Suppress("UNCHECKED_CAST")
                (args[0] as () -> Unit)()
            }
            // Lambda arguments are dropped; setOnRetry's only argument is one, so the filtered
            // list is empty and joinToString still adds the brackets, giving "setOnRetry()".
            calls += method.name + (args?.filter { it !is Function0<*> }?.joinToString(",", "(", ")") ?: "")
            null
        } as FenneTroUi
        // The "callbacks." prefix lets callback calls interleave with tile calls in one ordered
        // list.
        val callbacks = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FenneTroCallbacks::class.java)) { _, method, args ->
            calls += "callbacks." + method.name + (args?.joinToString(",", "(", ")") ?: "")
            null
        } as FenneTroCallbacks
        // The billing dates here come back in the expected showBillingCycle entries as a
        // DatePeriod from 2026-01-01 to 2026-12-31.
        val data = FenneTroData(
            95.0, -120.0, 3, 1260, state, LocalDate.of(2026, 1, 1), LocalDate.of(2026, 12, 31),
            certainty, evaluation, null, null, true, false
        )
        val presenter = FenneTroPresenter(callbacks, uninflated(FenneTro::class.java), data, true)
        FenneTroPresenter::class.java.getDeclaredField("tile").apply { isAccessible = true }.set(presenter, tile)
        presenter.bind()
        return calls
    }

    @Test
    fun theCostTileShowsTheShortfallWithItsRecommendationOrOffersARetry() {
        assertEquals(
            listOf(
                "showCostState(true,false)", "setInstallmentChangeRecommended(true)", "showInstallmentCtaButton",
                "callbacks.trackEvent(COST_CONSUMPTION_INSTALLMENT_CHECK_CTA_SHOWN)", "showBillingCycle(DatePeriod(start=2026-01-01, endInclusive=2026-12-31))",
                "showInfoIcon", "callbacks.trackEvent(COST_CONSUMPTION_COST_INFO_ICON_SHOWN)", "showMeterReadingState(PLAUSIBLE,3,true)"
            ),
            bindCostTile(ForecastCertainty.CERTAIN, CostEvaluation.WARNING, MeterReadingState.PLAUSIBLE)
        )
        // An uncertain forecast: no evaluation, the retry reloads; without a plausible reading the CTA stays disabled.
        assertEquals(
            listOf(
                "setInstallmentButtonVisible(false)", "callbacks.onRefresh", "setOnRetry()", "hideInstallmentCta",
                "showBillingCycle(DatePeriod(start=2026-01-01, endInclusive=2026-12-31))", "showMeterReadingState(IMPLAUSIBLE,3,true)"
            ),
            bindCostTile(ForecastCertainty.UNCERTAIN_UNKNOWN, CostEvaluation.BAD, MeterReadingState.IMPLAUSIBLE)
        )
    }

    @Test
    fun aPlausibleGasForecastShowsItsFiguresAndTheConversionBehindTheIcon() {
        val presenter = render(MeterReadingState.PLAUSIBLE)
        assertEquals(
            listOf(
                "resetGasInfo", "showReferenceConsumption(12.000,+10)", "setContractType(GAS,true)", "showInfoIcon",
                "hideLoading", "showEstimatedConsumption(13140,true)", "showPrediction(PLAUSIBLE,ConsumptionDataAge(age=PT72H, isUpToDate=true))"
            ),
            calls
        )
        // Rendering sends only the info-icon event; gas details are not shown until the icon is
        // tapped.
        assertEquals(listOf(TrackingEvent.COST_CONSUMPTION_CONSUMPTION_INFO_ICON_SHOWN), tracked)
        // The tap must add exactly one payload, or single() fails.
        presenter.onConsumptionForecastInfoTapped()
        // Each factor rounded as shown: 0,95 x 11,2 x 1.235 kWh.
        assertEquals(GasInfoIViewData("1.235", "11,2", "0,95", "13.140,40"), gasShown.single())
    }

    @Test
    fun anImplausibleReadingGreysTheTileWithoutIcon() {
        render(MeterReadingState.IMPLAUSIBLE, ContractType.ELECTRICITY)
        // Since && binds tighter than ||, the hideLoading exclusion applies only to the hide
        // branch; set calls and showEstimatedConsumption pass unconditionally.
        assertEquals(listOf("setContractType(ELECTRICITY,false)", "hideInfoFooter", "showEstimatedConsumption(13140,false)"), calls.filter { it.startsWith("set") || it.startsWith("hide") && it != "hideLoading" || it.startsWith("showEst") })
        // No info icon is shown here, so nothing is tracked.
        assertEquals(emptyList<TrackingEvent>(), tracked)
    }
}
