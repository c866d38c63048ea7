package billing

import android.app.Activity
import android.app.Application
import android.content.Intent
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
        server = BackendServer.start()
        billing = BillingRepositoryImpl(signedInClient(application, server))
    }

    @After
    fun stopTheServer() {
        server.stop()
    }

    private fun invoiceOpener(): InvoiceOpenUseCase {
        val currentActivity = java.lang.reflect.Proxy.newProxyInstance(ActivityProvider::class.java.classLoader, arrayOf(ActivityProvider::class.java)) { _, method, _ ->
            if (method.name == "getCurrentActivity") activity else null
        } as ActivityProvider
        return InvoiceOpenUseCase(
            billing, SharedFileProvider(application), ExternalAppLauncher(Clock.systemDefaultZone(), currentActivity),
            DisplayFormatter(Clock.systemDefaultZone()), ImmediateSchedulers
        )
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
