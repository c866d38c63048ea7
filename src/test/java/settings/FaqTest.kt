/*
 * Checks the help content that FaqDataSourceImpl loads from the application, and two presenters
 * built on it: the category navigator and the direct-contact presenter. Views are interface
 * proxies from recording, which log every call as its method name and argument list, so each
 * assertion reads calls.last(). The direct-contact test also writes through real shared
 * preferences, keyed per contract, and reads the stored address back.
 */
package settings

import android.app.Application
import app.context.StringProvider
import app.faqdata.FaqDataSourceImpl
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import de.zalnolor.zuhauseplus.R
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory
import faq.DirectContactPresenter
import faq.FaqCategoryNavigator
import helpcontact.DirectContactView
import helpcontact.FaqCategoryView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The help content and its rules: unknown entries, the contact categories, the direct contact cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The ids and titles asserted below come from the help content in the application's resources.
     */
    private val faq = FaqDataSourceImpl(application)

    /** A view of the given type that records each call as "name" to its arguments. */
    private inline fun <reified V> recording(calls: MutableList<Pair<String, List<Any?>>>): V =
        Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            // Returning null suits the view methods, which return Unit; a view method with a
            // primitive return type would make the proxy throw a NullPointerException.
            null
        } as V

    @Test
    fun anUnknownEntryIsAnError() {
        // Asking for an id the content lacks must throw NoSuchElementException rather than return
        // a value.
        assertThrows(NoSuchElementException::class.java) { faq.getEntry(999) }
    }

    @Test
    fun contactCategoriesOpenTheirSubCategoriesAndALeafOpensTheForm() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // Each selection shows one list, which the assertions read as the single argument of the
        // last recorded call.
        val categories = FaqCategoryNavigator(recording<FaqCategoryView>(calls), faq)

        // A null id lists the three top categories in content order.
        categories.onCategoryIdSelected(null)
        assertEquals(listOf("Zähler", "Abschlag und Rechnung", "Technik der App"), (calls.last().second.single() as List<*>).map { (it as FaqContactCategory).title })
        // Id 100 has sub-categories, so its two children are listed instead of the top level.
        categories.onCategoryIdSelected(100)
        assertEquals(listOf("Zählerstand melden", "Zählerwechsel"), (calls.last().second.single() as List<*>).map { (it as FaqContactCategory).title })
        // An id the help content doesn't know shows the top categories again.
        categories.onCategoryIdSelected(999)
        assertEquals(3, (calls.last().second.single() as List<*>).size)

        // A category with children opens its sub-categories; the recorded arguments are not
        // checked here.
        categories.onCategoryClick(faq.getCategory(100)!!)
        assertEquals("openSubCategories", calls.last().first)
        // Category 300 has no children, so clicking it opens the entry form with that same
        // category as the only argument; the category is also marked technical.
        categories.onCategoryClick(faq.getCategory(300)!!)
        assertEquals("openCategoryEntry" to listOf(faq.getCategory(300)), calls.last())
        assertTrue(faq.getCategory(300)!!.isTechnical)
    }

    @Test
    fun aDirectContactCaseKeepsTheAddressToAnswerToPerContract() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val preferences = SharedPreferenceStore(application)
        // contractKey maps a contract number to the key under which that contract's settings are
        // stored in the shared preferences.
        val contracts = ContractSettingsStore(preferences)
        // Only the selected contract number is answered; every other preference call throws.
        val selected = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPreferencesContract::class.java)) { _, method, _ ->
            if (method.name == "getSelectedContract") "4711000123" else throw UnsupportedOperationException(method.name)
        } as UserPreferencesContract
        val strings = object : StringProvider {
            override fun getString(stringResId: Int) = application.getString(stringResId)
            override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
        }
        val presenter = DirectContactPresenter(recording<DirectContactView>(calls), faq, strings, selected, contracts)

        // Resuming shows every entry of the help content in one call.
        presenter.onResume()
        assertEquals("showEntries" to listOf(faq.getEntries()), calls.last())
        // The forecast-error case gets a title with true as its second argument. Submitting an
        // address then stores it as pending and shows the confirmation dialog.
        presenter.onDirectCaseChanged("app.contact.case.forecast.error")
        assertEquals("setTitle" to listOf("Technik der App", true), calls.last())
        presenter.onEmailSubmitted("erika.muster@example.org")
        assertEquals("showDialog" to listOf("Direkter Kontakt", application.getString(R.string.forecast_error_feedback_contact_description)), calls.last())
        // The address is stored under the forecast key within the settings of contract 4711000123,
        // the contract the proxy answers.
        assertEquals(
            "erika.muster@example.org",
            preferences.getString(contracts.contractKey("4711000123"), "forecast_fix_request_email_pending")
        )

        // The deleted-reading case gets false instead. The same submission shows the email
        // fallback with the address, no dialog, and no stored value is checked.
        presenter.onDirectCaseChanged("app.contact.case.deleted.reading")
        assertEquals("setTitle" to listOf("Zähler", false), calls.last())
        presenter.onEmailSubmitted("erika.muster@example.org")
        assertEquals("showEmailFallback" to listOf("erika.muster@example.org"), calls.last())
    }
}
