package home

import app.magazinelist.MagazineListState
import de.zalnolor.incontrol.application.magazine.list.MagazineListFragment
import de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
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
 * The magazine from the start (issue 12, job 4): the menu opens the list of the app's Airship
 * inbox in the drawer. The Airship stand-in's inbox holds no messages (they come from Airship's
 * servers), so the list shows its empty state; the drawer's refresh button fetches the inbox again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class MagazineFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theMenuOpensTheMagazineWithTheInboxsMessages() {
        start.start()
        start.openFromMenu("Magazin")

        val magazine = start.fragment<MagazineListFragment>()!!
        assertTrue(magazine.isResumed)
        assertEquals(MagazineListState.LIST_EMPTY, (magazine.viewModel as MagazineListViewModel).viewState.value)
        val shown = start.texts(magazine.requireView())
        assertEquals(listOf("Noch keine Artikel", "Neue Artikel des Magazins finden Sie hier, sobald sie erscheinen."), shown)
        // The drawer's title names the section, and its button fetches the inbox again.
        val drawer = start.fragment<PersonalDrawerFragment>()!!.requireView()
        assertTrue(start.texts(drawer).toString(), "Magazin" in start.texts(drawer))
        start.tap(AppStart.viewOf<android.widget.ImageButton>(drawer).let { first ->
            start.find(drawer) { it is android.widget.ImageButton && it !== first && it.isShown }
        })
        start.settle(2)
        assertEquals(MagazineListState.LIST_EMPTY, (magazine.viewModel as MagazineListViewModel).viewState.value)
        assertEquals(shown, start.texts(magazine.requireView()))
    }
}
