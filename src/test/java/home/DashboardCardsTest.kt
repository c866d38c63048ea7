/*
 * Checks three dashboard card view models directly: the state card's link list and click
 * forwarding, the forecast diagram's ratios, refund and colours, and the terminated-contract
 * card's identity. Each test builds a model from constructor arguments and reads the properties
 * derived from them. For the state card, the listener has to be set before a link is clicked so
 * that the click reaches the recording list.
 */
package home

import android.app.Application
import app.forecast.CostTrend
import app.forecast.ForecastDiagramViewModel
import billing.usage.DatePeriod
import de.zalnolor.incontrol.BR
import de.zalnolor.zuhauseplus.R
import ixnetor.IxneTorCardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import statecard.StateCardLargeViewModel
import unit.Money
import java.time.LocalDate
import java.time.YearMonth

/**
 * The dashboard's cards: what each card shows and how the list tells cards apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardCardsTest {

    @Test
    fun aStateCardLinksOnlyWithTextAndTargetAndHandsTheTargetOn() {
        // Going by the assertions below, the arguments after the state number are title, text,
        // link text and link target.
        val card = StateCardLargeViewModel(3, "Vertragsdaten prüfen", "Bitte prüfen Sie Ihre Daten.", "Zum Portal", "https://kundenportal.example.org")
        val opened = mutableListOf<String>()
        // The listener is set before the click, and the click hands it the card's target.
        card.listener = statecard.LinkClickListener { opened += it }
        // single() also requires exactly one link when both link text and target are given.
        card.links.single().listener.onLinkClick()
        assertEquals(listOf("https://kundenportal.example.org"), opened)
        assertEquals(R.layout.item_state_card_large, card.layoutId)
        assertEquals(BR.viewModel, card.bindingId)

        // A target of one blank space counts as missing, just like a null link text on the next
        // line.
        assertTrue(StateCardLargeViewModel(3, "Titel", null, "Zum Portal", " ").links.isEmpty())
        assertTrue(StateCardLargeViewModel(3, "Titel", null, null, "https://x.example").links.isEmpty())
        // Cards are the same entry by title, equal only with every field.
        val other = StateCardLargeViewModel(4, "Vertragsdaten prüfen", null, null, null)
        // other differs in state, text, link text and target, and still matches by title alone.
        assertTrue(card.isSameItem(other))
        assertFalse(card == other)
        // State number 3 prints as WARNING.
        assertTrue(card.toString().startsWith("StateCardLargeViewModel(state=WARNING,"))
    }

    @Test
    fun theForecastDiagramScalesBothTotalsToTheLargerAndColoursByTrend() {
        val year = DatePeriod(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 12, 31))
        // The larger total, 1000, sets the scale: agreed 800/1000 = 0.8, forecast 1000/1000 = 1.0.
        // The refund of -200 reads back as 200.
        val behind = ForecastDiagramViewModel(year, Money(800), Money(1000), Money(-200), CostTrend.BEHIND_SCHEDULE)
        assertEquals(0.8f, behind.agreedRatio, 0.0001f)
        assertEquals(1.0f, behind.forecastedRatio, 0.0001f)
        assertEquals(200L, behind.refundAmount.value)
        assertEquals(R.color.lime_green_50, behind.primaryColor)
        assertEquals(R.color.lime_green_60, behind.secondaryColor)

        // Now agreed 800 is the larger: agreed 800/800 = 1.0, forecast 600/800 = 0.75, and the two
        // colours are equal, unlike behind's two greens.
        val ahead = behind.copy(forecastedTotalCost = Money(600), forecastedCostTrend = CostTrend.AHEAD_OF_SCHEDULE)
        assertEquals(1.0f, ahead.agreedRatio, 0.0001f)
        assertEquals(0.75f, ahead.forecastedRatio, 0.0001f)
        assertEquals(ahead.primaryColor, ahead.secondaryColor)
    }

    @Test
    fun aTerminatedContractCardIsOneEntryWhateverItsDate() {
        val card = IxneTorCardViewModel(YearMonth.of(2026, 9))
        // It matches even a card whose month is null.
        assertTrue(card.isSameItem(IxneTorCardViewModel(null)))
        assertEquals(R.layout.item_contract_terminated_card, card.layoutId)
    }
}
