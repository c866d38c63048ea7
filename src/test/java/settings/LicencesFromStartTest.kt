/*
 * Drives the app from a signed-in start through AppStart: it opens About from the drawer menu,
 * taps the terms entry and checks that the started intent targets HtmlAssetActivity. It then
 * builds that activity from the same intent, because Robolectric only records started activities,
 * and checks its title and the HTML given to the WebView. Next it taps the licences entry and, in
 * the overview, taps the clickable span of one licence name. It checks the licence fragment's
 * texts and then uses its back button to return to the overview. Each tap is followed by settle,
 * so fragment transactions and background loading finish before fragments are looked up.
 */
package settings

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.webkit.WebView
import de.zalnolor.incontrol.application.dependencyoverview.DependencyOverviewFragment
import de.zalnolor.incontrol.application.license.LicenseFragment
import de.zalnolor.incontrol.application.settings.AboutFragment
import de.zalnolor.incontrol.application.settings.HtmlAssetActivity
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * From the start: About's terms open in HtmlAssetActivity; its licences entry opens the dependency overview,
 * a library's licence there shows that licence's text, and back leads to the overview again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LicencesFromStartTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own AppStart and the
     * server it starts.
     */
    private val start = AppStart()

    /**
     * Stops the server, clears the system properties and unlocks RxJavaPlugins, so the next app
     * started in this JVM can start cleanly.
     */
    @After
    fun stop() = start.stop()

    /**
     * Returns the first view, depth first, whose content description equals the localized locator
     * string; the double-bang fails the test when About is not shown or no entry matches.
     */
    private fun aboutEntry(locator: Int): View {
        val about = start.fragment<AboutFragment>()!!.requireView()
        return start.find(about) { it.contentDescription == start.app.getString(locator) }!!
    }

    @Test
    fun aboutOpensTheTermsTheDependencyOverviewAndOneLicencesText() {
        // Signs the customer in, lets startup work settle and closes the contract notices before
        // the menu is used.
        start.start()
        start.openFromMenu(start.app.getString(R.string.menu_about))

        start.tap(aboutEntry(R.string.locator_about_terms))
        // The shadow records the intent instead of launching it, so the next lines check its
        // target and build the activity themselves.
        val terms = shadowOf(start.activity).nextStartedActivity
        assertEquals(HtmlAssetActivity::class.java.name, terms.component!!.className)
        // setup runs create, start and resume, so the title views exist and the WebView has been
        // loaded.
        val page = Robolectric.buildActivity(HtmlAssetActivity::class.java, terms).setup().get()
        assertTrue(start.texts(page.window.decorView).contains(start.app.getString(R.string.terms_title)))
        // lastLoadDataWithBaseURL holds the data handed to loadDataWithBaseURL; the check only
        // requires it to be HTML.
        val shown = shadowOf(AppStart.viewOf<WebView>(page.window.decorView)!!).lastLoadDataWithBaseURL
        assertTrue(shown.data.contains("<html"))

        start.tap(aboutEntry(R.string.locator_about_source_licenses))
        // Two rounds let the fragment transaction and the loading of the library list run before
        // the overview is looked up.
        start.settle(2)
        val overview = start.fragment<DependencyOverviewFragment>()!!
        val libraries = start.texts(overview.requireView())
        // The app's libraries (res/raw/aboutlibraries.json) with their makers and licences.
        assertTrue(libraries.toString(), libraries.containsAll(listOf("AndroidX AppCompat", "The Android Open Source Project", "Gson")))

        // The licence's name is a link within the row's text: a tap lands on its span.
        val link = start.withText(overview.requireView(), "Apache License 2.0") as TextView
        (link.text as Spanned).getSpans(0, link.length(), ClickableSpan::class.java).single().onClick(link)
        // The span's click starts a fragment transaction, which needs these rounds before
        // LicenseFragment can be found.
        start.settle(2)
        val licence = start.texts(start.fragment<LicenseFragment>()!!.requireView())
        assertTrue(licence.toString(), licence.contains("Apache License 2.0"))
        assertTrue(licence.any { it.startsWith("Licensed under the Apache License, Version 2.0") })

        // The first ImageButton found depth first in the licence view is tapped as its back
        // button.
        start.tap(AppStart.viewOf<android.widget.ImageButton>(start.fragment<LicenseFragment>()!!.requireView()))
        start.settle(2)
        // Back must remove the licence fragment entirely and leave the overview resumed, not
        // merely added.
        assertTrue(start.fragment<LicenseFragment>() == null && start.fragment<DependencyOverviewFragment>()!!.isResumed)
    }
}
