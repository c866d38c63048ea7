package home

import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro
import de.zalnolor.incontrol.application.costconsumption.monthlyconsumptiontile.MonthlyConsumptionTile
import de.zalnolor.incontrol.commonui.views.energynewscard.ZendaRiaCard
import de.zalnolor.incontrol.commonui.views.gasbonuscard.WelvaVioCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The cost and consumption dashboard from the start (issue 12, job 2), for the stand-in's active
 * gas contract, whose last reading is older than 30 days: the gas bonus and news cards, the cost tile marked
 * outdated over the contract's billing year, the forecast tile with the year's forecast against
 * the previous year (with the contract's assigned hint), and the monthly chart's current month.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class DashboardFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theDashboardShowsTheTilesOfTheActiveContract() {
        start.start()
        val tiles = start.fragment<CostConsumptionFragment>()!!.binding.tileContainer
        val shown = (0 until tiles.childCount).map { tiles.getChildAt(it) }
        assertEquals(
            listOf(WelvaVioCard::class.java, ZendaRiaCard::class.java, FenneTro::class.java, BririRo::class.java, MonthlyConsumptionTile::class.java),
            shown.map { it.javaClass }
        )
        assertEquals(
            listOf("Prognose veraltet", "Abrechnungszeitraum 01.04.26 - 31.03.27",
                "Für eine aktuelle Prognose benötigen wir einen aktuellen Zählerstand."),
            start.texts(shown[2]).filter { it.isNotEmpty() }.dropLast(1)
        )
        assertEquals(
            listOf("Voraussichtlicher Verbrauch im Abrechnungsjahr", "12.424kWh", "Wie wird das berechnet?",
                "Heizperiode", "Im Winter steigt Ihr Gasverbrauch – die Prognose berücksichtigt das.", "Verbrauch im Vorjahr", "11.237kWh", "Veränderung zum Vorjahr", "+11%"),
            start.texts(shown[3]).filter { it.isNotEmpty() }.dropLast(1)
        )
        val month = YearMonth.now().format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMANY))
        assertEquals(
            listOf("Monatlicher Verbrauch", month, "481kWh", "Geschätzter Verbrauch", "Verbrauch im Vorjahr", "364kWh",
                "Veränderung zum Vorjahr", "+32%", "Ihr letzter Zählerstand ist veraltet. Bitte geben Sie einen neuen Zählerstand ein."),
            start.texts(shown[4]).filter { it.isNotEmpty() }.dropLast(1)
        )
    }
}
