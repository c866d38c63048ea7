/*
 * Reads the licence data in the app's raw aboutlibraries.json through LibraryRepository without
 * starting the app. One test gives LicenseViewModel a licence id the list lacks, and the other
 * queries the repository directly. The view model runs on ImmediateSchedulers, so its lookup
 * completes during initialize, and the main looper is idled afterwards for anything posted to it.
 */
package settings

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.meterreading3.Event
import app.meterreading3.UiEventHandler
import de.zalnolor.incontrol.application.license.LicenseViewModel
import libraries.AboutLibrariesConfig
import libraries.LibraryRepository
import license.LicenseArguments
import license.LicenseEvent
import licensing.Library
import licensing.License
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.LicenseLookup

/** The licence list of the app (res/raw/aboutlibraries.json) and a licence it does not hold (the way there: LicencesFromStartTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicencesTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * One repository per test instance; the view model's lookup and the direct queries both read
     * it.
     */
    private val repository = LibraryRepository(application, AboutLibrariesConfig())

    /**
     * A freshly set-up activity serves as lifecycle owner, and the event handler ignores every
     * event because only the exposed values are checked.
     */
    private fun licenceScreen(licenceId: String): LicenseViewModel {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = LicenseViewModel(ImmediateSchedulers, LicenseLookup(repository))
        viewModel.initialize(LicenseArguments(licenceId), null, owner, object : UiEventHandler<LicenseEvent> {
            override fun handleEvent(e: Event) = Unit
            override fun onEvent(event: LicenseEvent) = Unit
        })
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun aLicenceTheListDoesNotHoldLeavesTheScreenEmpty() {
        val viewModel = licenceScreen("GPL-3.0")

        // A missing id leaves both values as empty strings rather than null or an error.
        assertEquals("", viewModel.licenseNumber.value)
        assertEquals("", viewModel.licenseHolder.value)
    }

    @Test
    fun theDependencyListGivesEachLibraryItsDevelopersAndLicencesInListOrder() {
        val libraries = repository.getAll().blockingGet()

        assertEquals("AndroidX AppCompat", libraries.first().name)
        val glide = libraries.single { it.name == "Glide" }
        // getLibrary is a Maybe: blockingGet yields null for a missing id, so the double-bang
        // fails if the licence is absent, and the last assertion checks the empty case.
        val apache = repository.getLibrary("Apache-2.0").blockingGet()!!
        val bsd = repository.getLibrary("BSD-2-Clause").blockingGet()!!
        // Library compares by value, so the licence order must be BSD before Apache, as listed,
        // and the developer list must be empty.
        assertEquals(Library("Glide", emptyList(), listOf(bsd, apache)), glide)
        assertEquals(listOf("David Karnok"), libraries.single { it.name == "RxJava" }.developerNames)
        // The content comes from the loaded object itself, so only the id and the display name are
        // pinned.
        assertEquals(License("BSD-2-Clause", "BSD 2-Clause \"Simplified\" License", bsd.content), bsd)
        assertTrue(repository.getLibrary("GPL-3.0").isEmpty.blockingGet())
    }
}
