package home

import android.view.View
import app.injection.AppComponentImpl
import app.magazinelist.MagazineListState
import com.urbanairship.webkit.AirshipWebView
import de.zalnolor.incontrol.application.magazine.detail.MagazineDetailFragment
import de.zalnolor.incontrol.application.magazine.list.MagazineListFragment
import de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import java.net.HttpURLConnection
import java.net.URL

/**
 * The magazine from the start: the menu opens the list of the app's Airship
 * inbox, which holds the stand-in's message-centre messages (data.json's messageCenter), newest
 * first; a row opens its article, whose body the web view loads with the inbox user's credentials.
 * Once the page has loaded, the message is read; back leaves the article for the list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class MagazineFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theMenuOpensTheMagazineAndARowItsArticle() {
        start.start()
        start.openFromMenu("Magazin")
        start.settle(2)

        val magazine = start.fragment<MagazineListFragment>()!!
        assertEquals(MagazineListState.LIST_ENTRIES, (magazine.viewModel as MagazineListViewModel).viewState.value)
        val titles = listOf("Sommer: So sparen Sie beim Kühlen", "Zählerstand per Foto erfassen")
        val shown = start.texts(magazine.requireView())
        assertTrue(shown.toString(), shown.filter { it in titles } == titles)

        var row: View = start.withText(magazine.requireView(), titles[0])
        while (!row.hasOnClickListeners()) row = row.parent as View
        start.tap(row)
        start.settle(4)

        val article = start.fragment<MagazineDetailFragment>()!!
        assertTrue(article.isResumed)
        val web = AppStart.viewOf<AirshipWebView>(article.requireView())!!
        val url = shadowOf(web).lastLoadedUrl
        val authorization = shadowOf(web).lastAdditionalHttpHeaders["Authorization"]
        // What the web view gets at that address with those credentials: the article's body.
        val body = (URL(url).openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", authorization)
            inputStream.reader().readText()
        }
        assertTrue(body, "<h1>${titles[0]}</h1>" in body)

        shadowOf(web).webViewClient.onPageFinished(web, url)
        start.settle(2)
        val inbox = (start.app.componentManager.generatedComponent() as AppComponentImpl).reminderService.get()
        assertEquals(listOf(true, false), inbox.observeMessages().blockingFirst().map { it.isRead })

        // Back (the page has no history of its own) leaves the article for the list.
        start.activity.onBackPressedDispatcher.onBackPressed()
        start.settle(2)
        assertTrue(start.fragment<MagazineDetailFragment>() == null && start.fragment<MagazineListFragment>()!!.isResumed)
    }
}
