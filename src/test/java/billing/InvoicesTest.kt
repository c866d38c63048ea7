/*
 * Opens invoice PDFs through InvoiceOpenUseCase against a backend server started for each test,
 * and checks the OpenResult it reports. invoiceOpener() wires the use case to the signed-in
 * billing repository, a shared-file provider on the application, an external-app launcher that
 * starts intents on a Robolectric activity, and a display formatter. A test calls the opener with
 * a contract, a document handle and a billing period, then blocks for the result. A first open
 * that downloads the file lets a second open succeed after the server has stopped.
 */
package billing

import android.app.Activity
import android.app.Application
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.signedInClient
import stubs.server.BackendServer
import java.time.Clock

/** Opening an invoice PDF: kept after its download, and the error paths. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoicesTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var billing: BillingRepositoryImpl
    /**
     * Robolectric builds and sets up this activity; the launcher starts viewers on it, and the
     * tests inspect the intents it was asked to start.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun signIn() {
        // FileProvider keeps the roots it read per authority; each test has its own files directory.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // The server starts only after the cache is cleared, and the billing repository is signed
        // in against this test's server.
        server = BackendServer.start()
        billing = BillingRepositoryImpl(signedInClient(application, server))
    }

    @After
    fun stopTheServer() {
        server.stop()
    }

    /**
     * Immediate schedulers by default, so blockingGet returns without waiting on other threads; a
     * caller may pass other schedulers.
     */
    private fun invoiceOpener(schedulers: app.scheduling.SchedulerProvider = ImmediateSchedulers): InvoiceOpenUseCase {
        // The proxy hands the launcher the test activity for getCurrentActivity and returns null
        // for any other method.
        val currentActivity = java.lang.reflect.Proxy.newProxyInstance(ActivityProvider::class.java.classLoader, arrayOf(ActivityProvider::class.java)) { _, method, _ ->
            if (method.name == "getCurrentActivity") activity else null
        } as ActivityProvider
        return InvoiceOpenUseCase(
            billing, SharedFileProvider(application), ExternalAppLauncher(Clock.systemDefaultZone(), currentActivity),
            DisplayFormatter(Clock.systemDefaultZone()), schedulers
        )
    }

    @Test
    fun anInvoiceOnceDownloadedOpensWithoutTheServer() {
        val contract = contract()
        val handle = InvoiceDocumentHandle("DOC-8B1C44", "ARCHIV01")
        // The period is the latest completed one from the period history on the same server. The
        // !! makes the test fail if there is none.
        val period = PeriodHistoryUseCase(billing, ContractSettingsStore(SharedPreferenceStore(application)), ImmediateSchedulers)(contract)
            .blockingGet().latestCompletedPeriod!!.period
        // The first open downloads the document from the server and launches a viewer.
        assertEquals(InvoiceOpenUseCase.OpenResult.Launched, invoiceOpener()(contract, handle, period).blockingGet())

        server.stop()
        // With the server stopped, the second open still launches, so it must be served from what
        // the first open kept.
        assertEquals(InvoiceOpenUseCase.OpenResult.Launched, invoiceOpener()(contract, handle, period).blockingGet())
    }

    @Test
    fun anInvoiceTheServerDoesNotKnowGivesItsMessage() {
        // The handle names a document the server does not have; the period is a single day ending
        // today.
        val result = invoiceOpener()(contract(), InvoiceDocumentHandle("DOC-UNKNOWN", "ARCHIV01"), DatePeriod(java.time.LocalDate.now(), java.time.LocalDate.now()))
            .blockingGet()

        // The server's message passes through unchanged inside UnknownError.
        assertEquals(InvoiceOpenUseCase.OpenResult.UnknownError("Zu diesem Vertrag gibt es das Dokument DOC-UNKNOWN nicht."), result)
        // On an error no viewer is started on the activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withoutAConnectionTheInvoiceIsUnavailable() {
        server.stop()

        val result = invoiceOpener()(contract(), InvoiceDocumentHandle("DOC-8B1C44", "ARCHIV01"), DatePeriod(java.time.LocalDate.now(), java.time.LocalDate.now()))
            .blockingGet()

        // An unreachable server gives Unavailable, not UnknownError, so the two failures stay
        // distinguishable.
        assertEquals(InvoiceOpenUseCase.OpenResult.Unavailable, result)
    }
}
