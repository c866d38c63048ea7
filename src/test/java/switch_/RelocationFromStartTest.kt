package switch_

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import de.zalnolor.incontrol.application.personalmenu.PersonalMenuFragment
import de.zalnolor.incontrol.application.relocation.RelocationWizardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The relocation wizard from the menu: the user pages through its pages, the indicator following,
 * and its button opens the portal's relocation page of the active contract.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RelocationFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theMenusRelocationOpensTheWizardWhoseButtonOpensThePortal() {
        start.start()
        // The drawer's menu holds the relocation row further down: the user scrolls to it.
        val drawer = start.fragment<PersonalDrawerFragment>()!!
        start.tap(AppStart.viewOf<android.widget.ImageButton>(drawer.requireView()))
        start.settle(4)
        // The drawer slides open as it is drawn (Robolectric draws no frame): one frame here.
        AppStart.viewOf<androidx.drawerlayout.widget.DrawerLayout>(drawer.requireView())!!.computeScroll()
        start.idle()
        val menu = AppStart.viewOf<RecyclerView>(start.fragment<PersonalMenuFragment>()!!.requireView())!!
        var row: View? = null
        while (row == null) {
            menu.scrollBy(0, menu.height / 2)
            start.idle()
            row = start.find(menu) { it is android.widget.TextView && it.text.toString() == "Umzug" }
        }
        start.tap(generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() })
        start.settle(2)
        drawer.onDrawerClosed(menu)
        start.settle(6)

        val wizard = start.fragment<RelocationWizardFragment>()!!
        val pager = wizard.relocationPager
        assertEquals(3, wizard.relocationIndicator.getPageCount())
        for (page in 0 until 3) {
            if (page > 0) pager.setCurrentItem(page, false)
            start.settle(1)
            val shown = pager.findViewWithTag<View>("$page")
            assertEquals(shown.left, pager.scrollX)
            assertEquals(page, wizard.relocationIndicator.getSelectedPageIndex())
            assertEquals(2, start.texts(shown).count { it.isNotBlank() })
        }
        start.tap(start.withText(wizard.requireView(), "Zum Umzugsservice"))
        val opened = shadowOf(start.activity).nextStartedActivity.data!!
        assertEquals("5000333344", opened.getQueryParameter("vertragsnummer"))
    }
}
