package billing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import app.billing.BillingRepositoryImpl
import app.context.ActivityProvider
import app.format2.DisplayFormatter
import app.launcher.ExternalAppLauncher
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import app.sharing.SharedFileProvider
import billing.installment.InvoiceOpenUseCase
import billing.installment.PeriodHistoryUseCase
import billing.usage.DatePeriod
import androidx.activity.ComponentActivity
import app.consumption.ContractDataSource
import app.context.StringProvider
import app.meterreading3.Event
import app.meterreading3.StateMessageEvent
import app.meterreading3.UiEventHandler
import app.tracking.TrackingController
import billing.installment.DocumentLinkHandler
import contract.ContractLinks
import de.zalnolor.incontrol.application.vallavio.VallaVioViewModel
import vallavio.VallaVioEvent
import vallavio.VallaVioFragmentArguments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import java.time.Clock

/** The invoices of a contract: its billing periods, and an invoice PDF opened in a viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoicesTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var billing: BillingRepositoryImpl
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun signIn() {
        // FileProvider keeps the roots it read per authority; each test has its own files directory.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        server = BackendServer.start()
        billing = BillingRepositoryImpl(signedInClient(application, server))
    }

    @After
    fun stopTheServer() {
        server.stop()
    }

    /** Runs the main thread's queue until [value] gives something (the loads run on the io threads). */
    private fun <T> awaitOnMainThread(value: () -> T?): T {
        repeat(400) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
        }
        throw AssertionError("nothing arrived on the main thread")
    }

    private fun invoiceOpener(schedulers: app.scheduling.SchedulerProvider = ImmediateSchedulers): InvoiceOpenUseCase {
        val currentActivity = java.lang.reflect.Proxy.newProxyInstance(ActivityProvider::class.java.classLoader, arrayOf(ActivityProvider::class.java)) { _, method, _ ->
            if (method.name == "getCurrentActivity") activity else null
        } as ActivityProvider
        return InvoiceOpenUseCase(
            billing, SharedFileProvider(application), ExternalAppLauncher(Clock.systemDefaultZone(), currentActivity),
            DisplayFormatter(Clock.systemDefaultZone()), schedulers
        )
    }

    private fun <T> answering(type: Class<T>, answer: (String) -> Any?): T =
        java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun theInvoiceOverviewShowsTheLatestInvoiceAndTheListAndOpensARowsInvoice() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = mutableListOf<Event>()
        val contracts = answering(ContractDataSource::class.java) { if (it == "getActiveContract") contract() else null }
        val strings = object : StringProvider {
            override fun getString(stringResId: Int) = application.getString(stringResId)
            override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
        }
        val schedulers = MainLooperSchedulers()
        val viewModel = VallaVioViewModel(
            schedulers, PeriodHistoryUseCase(billing, ContractSettingsStore(SharedPreferenceStore(application)), schedulers),
            DocumentLinkHandler(ExternalAppLauncher(Clock.systemDefaultZone(), answering(ActivityProvider::class.java) { activity }), answering(ContractLinks::class.java) { null }),
            invoiceOpener(schedulers), contracts, strings, answering(TrackingController::class.java) { null }
        )

        viewModel.initialize(VallaVioFragmentArguments(), null, host, object : UiEventHandler<VallaVioEvent> {
            override fun handleEvent(e: Event) { events.add(e) }
            override fun onEvent(event: VallaVioEvent) {}
        })

        val card = awaitOnMainThread { viewModel.uiState.value }
        assertEquals(InvoiceDocumentHandle("DOC-8B1C44", "ARCHIV01"), card.documentHandle)
        val rows = viewModel.effects.value!!.invoices
        assertEquals(2, rows.size)
        assertEquals(card.latestCompletedPeriod, rows[0].period)
        assertTrue(rows[0].totalAmount!!.isPositive)
        assertEquals(rows[0].period.endInclusive.plusYears(1), card.nextInvoiceDate)

        rows[1].listener!!.onRowClicked(rows[1])

        val viewer = awaitOnMainThread { shadowOf(activity).peekNextStartedActivity() }
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("/shared/invoices/5000111122_DOC-7F3A21.pdf", viewer.data!!.path)
        assertTrue(events.none { it is StateMessageEvent })
    }

    @Test
    fun theHistoryListsTheInvoicedPeriodsNewestFirstAndTheNextInvoiceDate() {
        val settings = ContractSettingsStore(SharedPreferenceStore(application))
        val contract = contract()

        val history = PeriodHistoryUseCase(billing, settings, ImmediateSchedulers)(contract).blockingGet()

        assertEquals(2, history.allCompletedPeriods.size)
        assertEquals(history.allCompletedPeriods[0], history.latestCompletedPeriod)
        assertEquals(InvoiceDocumentHandle("DOC-8B1C44", "ARCHIV01"), history.latestCompletedPeriod!!.documentHandle)
        assertTrue(history.allCompletedPeriods[0].period.start > history.allCompletedPeriods[1].period.start)
        assertEquals(history.allCompletedPeriods[0].period.endInclusive.plusYears(1), history.nextInvoiceDate)
    }

    @Test
    fun anInvoiceIsDownloadedOnceAndHandedToAViewerAsContentUri() {
        val contract = contract()
        val handle = InvoiceDocumentHandle("DOC-8B1C44", "ARCHIV01")
        val period = PeriodHistoryUseCase(billing, ContractSettingsStore(SharedPreferenceStore(application)), ImmediateSchedulers)(contract)
            .blockingGet().latestCompletedPeriod!!.period

        assertEquals(InvoiceOpenUseCase.OpenResult.Launched, invoiceOpener()(contract, handle, period).blockingGet())

        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        assertEquals("content", viewer.data!!.scheme)
        assertEquals("de.zalnolor.zuhauseplus.fileprovider", viewer.data!!.authority)
        assertTrue(viewer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("/shared/invoices/5000111122_DOC-8B1C44.pdf", viewer.data!!.path)
        val pdf = java.io.File(application.filesDir, "shared/invoices/5000111122_DOC-8B1C44.pdf").readBytes()
        assertEquals("%PDF", String(pdf.copyOfRange(0, 4)))

        server.stop()
        assertEquals(InvoiceOpenUseCase.OpenResult.Launched, invoiceOpener()(contract, handle, period).blockingGet())
    }

    @Test
    fun anInvoiceTheServerDoesNotKnowGivesItsMessage() {
        val result = invoiceOpener()(contract(), InvoiceDocumentHandle("DOC-UNKNOWN", "ARCHIV01"), DatePeriod(java.time.LocalDate.now(), java.time.LocalDate.now()))
            .blockingGet()

        assertEquals(InvoiceOpenUseCase.OpenResult.UnknownError("Zu diesem Vertrag gibt es das Dokument DOC-UNKNOWN nicht."), result)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withoutAConnectionTheInvoiceIsUnavailable() {
        server.stop()

        val result = invoiceOpener()(contract(), InvoiceDocumentHandle("DOC-8B1C44", "ARCHIV01"), DatePeriod(java.time.LocalDate.now(), java.time.LocalDate.now()))
            .blockingGet()

        assertEquals(InvoiceOpenUseCase.OpenResult.Unavailable, result)
    }
}
