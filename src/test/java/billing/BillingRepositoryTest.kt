/*
 * Reads billing data through BillingRepositoryImpl from a local backend server. Each test gets a
 * new server and a new repository over a signed-in client. The tests cover how periods map and
 * line up, the two-step invoice download and an unknown document's API error. They also cover how
 * the cached plan and periods fill once the network has been read.
 */
package billing

import android.app.Application
import app.billing.BillingRepositoryImpl
import billing.installment.ValidityDateComparator
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import installment.InstallmentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.signedInClient
import stubs.server.BackendServer

/** Billing periods, invoices and the installment plan as the repositories read them from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingRepositoryTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var billing: BillingRepositoryImpl

    @Before
    fun signIn() {
        server = BackendServer.start()
        billing = BillingRepositoryImpl(signedInClient(application, server))
    }

    @After
    fun stopTheServer() {
        server.stop()
    }

    @Test
    fun billingPeriodsMapToPeriodsWithAmountsAndDocumentHandles() {
        // Sorted by ValidityDateComparator. The checks below show the running period first, then
        // the latest billed one, then the one before it.
        val periods = billing.getPaymentPlan("800011112222").blockingGet().map { it.billingPeriod }
            .sortedWith(ValidityDateComparator<BillingPeriod>())

        assertEquals(3, periods.size)
        val running = periods[0]
        assertEquals("000000000000", running.invoiceNumber)
        assertNull(SimpleBillingPeriod.Factory.fromBillingPeriod(running).documentHandle)
        val latest = periods[1]
        assertTrue(latest.start < latest.endInclusive)
        // Periods meet without a gap: each starts the day after the older one ends.
        assertEquals(periods[2].endInclusive.plusDays(1), latest.start)
        assertEquals(latest.endInclusive.plusDays(1), running.start)
        assertEquals("RE-2025-0000967", latest.invoiceNumber)
        assertNotNull(latest.totalAmountParsed)
        assertEquals(
            InvoiceDocumentHandle("DOC-8B1C44", "ARCHIV01"),
            SimpleBillingPeriod.Factory.fromBillingPeriod(latest).documentHandle
        )
    }

    @Test
    fun anInvoiceIsDownloadedThroughItsToken() {
        // The document handle first gets a token, and the token then downloads the file's bytes.
        val token = billing.getInvoiceToken("800011112222", InvoiceDocumentHandle("DOC-8B1C44", "ARCHIV01")).blockingGet()

        val pdf = billing.getInvoice(token.token).blockingGet()

        // A PDF file begins with the bytes %PDF.
        assertEquals("%PDF", String(pdf.copyOfRange(0, 4)))
    }

    @Test
    fun anUnknownDocumentGivesNoToken() {
        // The server refuses the unknown document, and blockingGet rethrows that as
        // ApiErrorException.
        assertThrows(ApiErrorException::class.java) {
            billing.getInvoiceToken("800011112222", InvoiceDocumentHandle("DOC-UNKNOWN", "ARCHIV01")).blockingGet()
        }
    }

    @Test
    fun theInstallmentPlanComesFromTheNetworkWhileTheCacheIsEmpty() {
        // isEmpty shows that no payment history is cached before the plan is read.
        assertTrue(billing.getPaymentHistory("800011112222").isEmpty.blockingGet())

        val plan = billing.getBillingInfo("800011112222").blockingGet()

        // Twelve installments of 85 € each, with at least one not yet due and still changeable.
        assertEquals(12, plan.size)
        assertTrue(plan.all { it.amount == unit.Money.fromEuros(85.0) })
        assertTrue(plan.any { it.state == InstallmentState.NOT_DUE && it.isChangeable })
        // The network read has filled the cache with the same plan.
        assertEquals(plan, billing.getPaymentHistory("800011112222").blockingGet())
    }

    @Test
    fun theLatestBillingDateIsEmptyWithoutCachedPeriodsAndTheLastPeriodOnceCached() {
        assertTrue(!billing.getLatestBillingDate("800011112222").blockingGet().isPresent)

        // Loading the payment plan stores the periods that this lookup reads.
        billing.getPaymentPlan("800011112222").blockingGet()

        assertEquals("RE-2024-0001842", billing.getLatestBillingDate("800011112222").blockingGet().get().invoiceNumber)
    }
}
