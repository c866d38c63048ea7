/*
 * Tests DnbPresenter and ProviderSearchPresenter directly against a SwitchBackend, with no
 * activity or fragments. Each view is a proxy that appends the name of every method called to
 * calls, so a test asserts which view methods a presenter called, and in what order. ApiEvent
 * arguments are also kept in errors to read the server's message. Each test clears calls before
 * the step it checks.
 */
package switch_

import android.app.Application
import app.contract3.ContractContainer
import app.contract3.DalmeZoState
import app.cynoza.DnbPresenter
import app.cynoza.DnbView
import app.cynoza.ProviderSaveView
import app.cynoza.ProviderSearchPresenter
import app.cynoza.ProviderView
import app.help.HelpSupportView
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import dataaccess.ContractSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import providers.ProviderInformation
import providers.ProvidersInformation
import start.await
import switch_.SwitchBackend.Companion.SWITCHED_CONTRACT
import java.lang.reflect.Proxy

/**
 * The missing data of a switch (DnbActivity's presenters): which form comes first, the provider
 * search, and sending provider, customer number and meter number to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DnbTest {

    private val backend = SwitchBackend()
    private val calls = mutableListOf<String>()
    private val errors = mutableListOf<ApiEvent<*, *>>()
    private val help = recorder(HelpSupportView::class.java)

    @After
    fun stop() = backend.stop()

    /** Records each call by method name (and an ApiEvent argument), answering nothing. */
    private fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls += method.name
        (args?.firstOrNull() as? ApiEvent<*, *>)?.let { errors += it }
        null
    })

    /**
     * [state] may be null here, unlike in DnbActivityTest.
     */
    private fun source(state: DalmeZoState?) = object : ContractSource {
        override fun fetchInvoice(invoiceId: String) = throw UnsupportedOperationException()
        override val contractDetails = state
        override fun getContractId() = SWITCHED_CONTRACT
        override val customer: ContractContainer get() = throw UnsupportedOperationException()
    }

    @Test
    fun missingDataIsAskedForAndSent() {
        val state = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()
        // The constructor itself picks the first form: its one call to the view is
        // showSetupPrompt.
        val presenter = DnbPresenter(recorder(DnbView::class.java), null, source(state), help, backend.dnbRepository, backend.schedulers)
        // The previous provider is asked for first.
        assertEquals("showSetupPrompt", calls.single())

        calls.clear()
        presenter.saveProvider(state, ProviderInformation("9900001000001", "Stadtwerke Beispielstadt"), "K-12", "1EMH0012345678")
        // The save answers on the backend's schedulers, so the test waits for hideProgress, the
        // last of the three view calls it asserts.
        await { "hideProgress" in calls }
        assertEquals(listOf("clearErrorState", "addBreadcrumb", "hideProgress"), calls)

        val sent = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()
        assertEquals("Stadtwerke Beispielstadt", sent.previousProviderName)
        assertEquals("K-12", sent.previousProviderCustomerId)
        assertEquals("1EMH0012345678", sent.meterNumber)

        // With provider and customer number known, the meter number form comes first.
        calls.clear()
        DnbPresenter(recorder(DnbView::class.java), null, source(sent), help, backend.dnbRepository, backend.schedulers)
        assertEquals("showMeterNumberForm", calls.single())
    }

    @Test
    fun refusedDataIsShownAsTheServersMessage() {
        val state = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()
        val presenter = DnbPresenter(recorder(DnbView::class.java), null, source(state), help, backend.dnbRepository, backend.schedulers)
        // Provider and customer number are null, and the meter number "1!" is refused; the test
        // waits until the refusal arrives as an ApiEvent in errors.
        presenter.saveProvider(state, null, null, "1!")
        await { errors.isNotEmpty() }
        assertEquals("Die Zählernummer hat 3 bis 20 Buchstaben oder Ziffern.", errors.single().apiError!!.statusMessage)
    }

    @Test
    fun providerSearchShowsMatchesFromThreeCharacters() {
        val state = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()
        val found = mutableListOf<ProvidersInformation>()
        // A separate view proxy: it appends the boolean argument of setMinimumQueryHintVisible,
        // giving entries such as "setMinimumQueryHintVisible true", and keeps each
        // ProvidersInformation passed to showProviders.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProviderView::class.java)) { _, method, args ->
            calls += method.name + (if (method.name == "setMinimumQueryHintVisible") " ${args[0]}" else "")
            if (method.name == "showProviders") found += args[0] as ProvidersInformation
            null
        } as ProviderView
        val presenter = ProviderSearchPresenter(recorder(ProviderSaveView::class.java), view, source(state),
            backend.dnbRepository, backend.schedulers, help)
        // The switch has no meter number yet: the contract is reported incomplete.
        assertTrue("showIncompleteContractError" in calls)

        calls.clear()
        // A two-character query turns the minimum-length hint on, and no providers are shown.
        presenter.searchProviders("ab")
        assertTrue("setMinimumQueryHintVisible true" in calls)
        assertTrue(found.isEmpty())

        presenter.searchProviders("nordwest")
        // The eight-character query is answered asynchronously, so the test waits for
        // showProviders before checking that one match was found.
        await { found.isNotEmpty() }
        assertEquals(listOf(ProviderInformation("9900001000002", "Energie Nordwest")), found.single().primaryProviders)
    }
}
