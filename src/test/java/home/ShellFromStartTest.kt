/*
 * Drives the signed-in app through AppStart and asserts on the text read from fragment views and
 * dialog windows. One test opens the personal menu from the drawer's ImageButton, checks the
 * active contract's header and sections, and opens contract details. Another opens the picker from
 * the drawer's contract text, switches to another contract and checks that the dashboard figures
 * change. The last two start the app with a VIEW intent and check which fragment ends up resumed.
 * Each test begins with start.start, calls settle after taps so navigation can finish, and @After
 * stops the app.
 */
package home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.galvitra.GalviTraFragment
import de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import de.zalnolor.incontrol.application.personalmenu.PersonalMenuFragment
import de.zalnolor.incontrol.application.settings.contractdetails.ContractDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The signed-in shell from the start: the personal menu with the active
 * contract's sections, the contract picker that switches the dashboard to the other contract, and
 * the app's links, which open their screen in the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class ShellFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /**
     * The !! makes a test fail at once if no PersonalDrawerFragment is present.
     */
    private fun drawer() = start.fragment<PersonalDrawerFragment>()!!

    /** The view the user taps to reach [view]: the nearest one that takes clicks. */
    private fun clickable(view: View): View =
        if (view.hasOnClickListeners() || view.parent !is View) view else clickable(view.parent as View)

    @Test
    fun theMenuShowsTheActiveContractsSectionsAndOpensOne() {
        start.start()
        start.tap(AppStart.viewOf<android.widget.ImageButton>(drawer().requireView()))
        start.settle(4)

        val menu = start.texts(start.fragment<PersonalMenuFragment>()!!.requireView())
        // The first two texts of the menu are the header card: the active contract's name and then
        // its number.
        assertEquals(listOf("Gas Lindenweg", "Vertragsnummer 5000333344"), menu.take(2))
        assertTrue(menu.toString(), menu.containsAll(listOf("Kosten & Verbrauch", "Zählerstände", "Abschlag", "Rechnungen", "Vertragsdaten", "Einstellungen", "Magazin")))

        // onDrawerClosed is called directly, before openFromMenu picks the section.
        drawer().onDrawerClosed(drawer().requireView())
        start.openFromMenu("Vertragsdaten")
        assertTrue(start.fragment<ContractDetailsFragment>()!!.isResumed)
    }

    @Test
    fun thePickerSwitchesTheDashboardToTheOtherContract() {
        start.start()
        // The message on this assertion lists the texts on failure. 12.424kWh is the figure for
        // the contract active at start.
        assertTrue("2 contracts: " + start.texts(), "12.424kWh" in start.texts())

        // The drawer's "Gas" text sits inside a clickable view, and tapping it opens the picker
        // dialog of GalviTraFragment.
        start.tap(clickable(start.withText(drawer().requireView(), "Gas")))
        start.settle(4)
        val picker = start.fragment<GalviTraFragment>()!!.dialog!!.window!!.decorView
        // Each contract appears as its name followed by its contract number. The unsupported
        // contract comes first, marked as such.
        assertEquals(
            listOf("Wärmestrom Lindenweg (nicht unterstützt)", "Vertragsnummer 5000777788", "Gas Lindenweg", "Vertragsnummer 5000333344",
                "Strom Lindenweg", "Vertragsnummer 5000111122", "Strom Klassik 12", "Vertragsnummer 5000555566",
                "Gas Komfort", "Vertragsnummer 5000999900"),
            start.texts(picker)
        )
        start.tap(clickable(start.withText(picker, "Strom Lindenweg")))
        // The longer settle leaves time for the dashboard to load the chosen contract.
        start.settle(20)

        assertTrue(start.fragments().none { it is GalviTraFragment })
        val dashboard = start.texts(start.fragment<CostConsumptionFragment>()!!.requireView())
        // The new contract's figure must be present and the old one gone, so the dashboard was not
        // simply extended.
        assertTrue(dashboard.toString(), "2.850kWh" in dashboard && "12.424kWh" !in dashboard)
        // The drawer's first text now names the chosen contract's type.
        assertEquals("Strom", start.texts(drawer().requireView()).first())
    }

    @Test
    fun theAppsLinksOpenTheirScreens() {
        // The BROWSABLE category and explicit package limit resolution to this app's handlers of
        // the link.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/apps/zuhauseplus/private/meter-reading-list"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage("de.zalnolor.zuhauseplus")
        start.start(link)
        // Exactly one activity, EntryMainActivity, has to resolve the link.
        val opens = start.app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        assertEquals(listOf(EntryMainActivity::class.java.name), opens)
        assertTrue(start.fragment<MeterReadingsFragment>()!!.isResumed)
    }

    @Test
    fun theInstallmentLinkOpensTheInstallment() {
        // This intent has no category or package set, unlike the meter-reading link above.
        start.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/apps/zuhauseplus/private/installment-overview")))
        assertTrue(start.fragment<BrineNiaFragment>()!!.isResumed)
    }
}
