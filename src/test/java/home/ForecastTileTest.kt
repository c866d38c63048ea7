package home

import android.app.Application
import app.bririro.presenter.BririRoNavigator
import app.bririro.presenter.BririRoPresenter
import app.bririro.presenter.BririRoView
import app.bririro.presenter.GasInfoIViewData
import app.contract3.ContractType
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
 * The dashboard's forecast tile (issue 12, job 2): what its presenter shows of the forecast, the
 * gas conversion behind the info icon, and the greyed tile when the latest reading is not plausible.
 * (The tile itself inflates through the data-binding mapper, which is not in the build yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForecastTileTest {
    private val calls = mutableListOf<String>()
    private val tracked = mutableListOf<TrackingEvent>()
    private val gasShown = mutableListOf<GasInfoIViewData>()
    private val navigator = object : BririRoNavigator {
        override fun onLinkClick(link: String) = Unit
        override fun trackEvent(event: TrackingEvent) { tracked += event }
        override fun showSubtitle(subtitle: String) = Unit
        override fun showGasInfo(gasInfo: GasInfoIViewData) { gasShown += gasInfo }
    }
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BririRoView::class.java)) { _, method, args ->
        calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
        null
    } as BririRoView

    private fun render(state: MeterReadingState, type: ContractType = ContractType.GAS): BririRoPresenter {
        val data = ConsumptionForecastData(
            type, 13140.4, 12000.0, 9.5, 0, state, ConsumptionDataAge(Duration.ofDays(3), true),
            11.23, 0.9512, 1234.6, null
        )
        // The tile's place is taken by the recording view: the tile is made without inflating it.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val tile = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, BririRo::class.java) as BririRo
        val presenter = BririRoPresenter(navigator, tile, data)
        BririRoPresenter::class.java.getDeclaredField("view").apply { isAccessible = true }.set(presenter, view)
        presenter.render()
        return presenter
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
        assertEquals(listOf(TrackingEvent.COST_CONSUMPTION_CONSUMPTION_INFO_ICON_SHOWN), tracked)
        presenter.onConsumptionForecastInfoTapped()
        // Each factor rounded as shown: 0,95 x 11,2 x 1.235 kWh.
        assertEquals(GasInfoIViewData("1.235", "11,2", "0,95", "13.140,40"), gasShown.single())
    }

    @Test
    fun anImplausibleReadingGreysTheTileWithoutIcon() {
        render(MeterReadingState.IMPLAUSIBLE, ContractType.ELECTRICITY)
        assertEquals(listOf("setContractType(ELECTRICITY,false)", "hideInfoFooter", "showEstimatedConsumption(13140,false)"), calls.filter { it.startsWith("set") || it.startsWith("hide") && it != "hideLoading" || it.startsWith("showEst") })
        assertEquals(emptyList<TrackingEvent>(), tracked)
    }
}
