package home

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro
import de.zalnolor.incontrol.application.costconsumption.monthlyconsumptiontile.MonthlyConsumptionTile
import de.zalnolor.incontrol.commonui.views.contractterminatedcard.IxneTorCard
import de.zalnolor.incontrol.commonui.views.energynewscard.ZendaRiaCard
import de.zalnolor.incontrol.commonui.views.gasbonuscard.WelvaVioCard
import de.zalnolor.incontrol.commonui.views.statecardlarge.StateCardLarge
import de.zalnolor.incontrol.application.invoicing.presentation.InvoicingTile
import de.zalnolor.incontrol.turnuschange.presentation.TurnusChangeTile
import de.zalnolor.incontrol.commonui.views.InfoFooter
import de.zalnolor.incontrol.commonui.widget.CircularBarChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import start.drawnTexts
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The cost and consumption dashboard from the start, for the stand-in's active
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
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
                "Für eine aktuelle Prognose benötigen wir einen aktuellen Zählerstand.", "Energiecheck ansehen"),
            start.texts(shown[2]).filter { it.isNotEmpty() }.dropLast(1)
        )
        // The outdated circle draws the difference of the installments (1440 €) and the forecast cost (1664 €).
        assertEquals(listOf("224", "€", "voraussichtlich"), drawnTexts(AppStart.viewOf<CircularBarChart>(shown[2])!!))
        assertEquals(
            listOf("Prognose", "Voraussichtlicher Verbrauch im Abrechnungsjahr", "12.424kWh", "Wie wird das berechnet?",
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

    /** A new reference value on the shown cost circle has it measured and drawn again. */
    @Test
    fun aNewReferenceValueMeasuresAndDrawsTheCostCircleAgain() {
        start.start()
        val tiles = start.fragment<CostConsumptionFragment>()!!.binding.tileContainer
        val chart = AppStart.viewOf<CircularBarChart>(tiles.getChildAt(2))!!
        shadowOf(chart).clearWasInvalidated()
        chart.setReferenceValue(12345)
        assertEquals(true to true, chart.isLayoutRequested to shadowOf(chart).wasInvalidated())
    }

    /** The tiles' footers tell of the outdated reading in the error style. */
    @Test
    fun theOutdatedReadingIsToldInTheErrorStyle() {
        start.start()
        val tiles = start.fragment<CostConsumptionFragment>()!!.binding.tileContainer
        val footers = (0 until tiles.childCount).mapNotNull { AppStart.viewOf<InfoFooter>(tiles.getChildAt(it)) }
        val told = footers.map { start.find(it) { v -> v is TextView && v.text.startsWith("Letzter Zählerstand: vor") } as TextView }
        assertEquals(listOf(0xFFC62828.toInt()), told.map { it.currentTextColor }.distinct())
    }

    /**
     * A customer whose billing year ends within a month: the warning card of its assigned
     * notification and the turnus change tile, which asks for the meter's reading, stand over the tiles.
     */
    @Test
    fun nearTheEndOfTheBillingYearTheTurnusChangeTileAndTheWarningCardShow() {
        start.start(customer = "turnus.wechsel@example.org", password = "Gartentor-9")
        val tiles = start.fragment<CostConsumptionFragment>()!!.binding.tileContainer
        val shown = (0 until tiles.childCount).map { tiles.getChildAt(it) }
        assertEquals(
            listOf(StateCardLarge::class.java, ZendaRiaCard::class.java, TurnusChangeTile::class.java, FenneTro::class.java,
                BririRo::class.java, MonthlyConsumptionTile::class.java),
            shown.map { it.javaClass }
        )
        assertEquals(listOf("Nachzahlung droht", "Ihr Verbrauch liegt über Ihrem Abschlag.", "Abschlag anpassen"), start.texts(shown[0]))
        assertEquals(
            listOf("Bitte geben Sie Ihren aktuellen Zählerstand ein",
                "Für Ihre Rechnung benötigen wir den Zählerstand des Zählers 1ESY1164455667."),
            start.texts(shown[2])
        )

        // The warning card's link opens its page in the browser.
        val link = start.withText(shown[0], "Abschlag anpassen") as TextView
        val span = (link.text as? Spanned)?.getSpans(0, link.text.length, ClickableSpan::class.java)?.singleOrNull()
        if (span != null) span.onClick(link) else start.tap(clickable(link))
        start.idle()
        val opened = shadowOf(start.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://kundenportal.example.org/abschlag", opened.action to opened.dataString)
    }

    /**
     * A customer whose contract has ended (stand-in: ended a fortnight before its data's day): the
     * dashboard shows the ended contract's card with its month, and the turnus change tile asks for
     * the final reading; no cost or forecast tile.
     */
    @Test
    fun anEndedContractShowsItsCardAndAsksForTheFinalReading() {
        start.start(customer = "vertrag.beendet@example.org", password = "Kirschbaum-4")
        val tiles = start.fragment<CostConsumptionFragment>()!!.binding.tileContainer
        val shown = (0 until tiles.childCount).map { tiles.getChildAt(it) }
        assertEquals(listOf(ZendaRiaCard::class.java, IxneTorCard::class.java, TurnusChangeTile::class.java), shown.map { it.javaClass })
        // The stand-in moves its data by whole months so that its day (the 15th) lies in the last month.
        val today = java.time.LocalDate.now()
        val ended = YearMonth.from(if (today.dayOfMonth >= 15) today else today.minusMonths(1)).minusMonths(1)
        assertEquals(listOf("Ihr Vertrag endet am " + ended.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMANY)) + "."),
            start.texts(shown[1]))
    }

    /**
     * A customer whose billing year ended a few days before the stand-in's day, with a reading on
     * its last day: the invoice is being made, so the invoicing tile stands in place of the cost,
     * forecast and monthly tiles.
     */
    @Test
    fun afterTheBillingYearEndedTheInvoicingTileShows() {
        start.start(customer = "rechnung.laeuft@example.org", password = "Holunder-6")
        val tiles = start.fragment<CostConsumptionFragment>()!!.binding.tileContainer
        val shown = (0 until tiles.childCount).map { tiles.getChildAt(it) }
        assertEquals(listOf(ZendaRiaCard::class.java, InvoicingTile::class.java), shown.map { it.javaClass })
        // The stand-in's day is the 15th of this month or the last; the billing year ended on its 10th.
        val today = java.time.LocalDate.now()
        val end = YearMonth.from(if (today.dayOfMonth >= 15) today else today.minusMonths(1))
        val month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMAN)
        assertEquals(listOf("Ihre Stromrechnung für den Zeitraum " + end.minusYears(1).format(month) + " bis " + end.format(month) + " wird gerade erstellt."),
            start.texts(shown[1]).filter { it.isNotEmpty() })
    }

    private fun clickable(view: View): View =
        if (view.hasOnClickListeners() || view.parent !is View) view else clickable(view.parent as View)
}
