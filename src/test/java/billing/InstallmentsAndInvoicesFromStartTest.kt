package billing

import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment
import de.zalnolor.incontrol.application.vallavio.VallaVioFragment
import de.zalnolor.incontrol.commonui.views.directdebitcard.DirectDebitCard
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * Installments and invoices from a signed-in start: the drawer's menu opens them in the drawer,
 * filled from the stand-in server's active (gas) contract, which is paid by bank transfer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InstallmentsAndInvoicesFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theMenuOpensTheInstallmentAndThenTheInvoices() {
        start.start()

        start.openFromMenu("Abschlag")
        val installment = start.fragment<BrineNiaFragment>()
        assertNotNull(installment)
        val installmentTexts = start.texts(installment!!.requireView())
        assertTrue(installmentTexts.toString(), "120 €" in installmentTexts)
        // The gas contract is paid by bank transfer: the card shows the utility's account to pay to.
        assertTrue(installmentTexts.containsAll(listOf("Example Utility Company", "DE00 0000 0000 0000 0000 00", "BW Bank", "SOLADEST600")))
        assertNull(start.find(installment.requireView()) { it is DirectDebitCard && it.isShown })

        start.openFromMenu("Rechnungen")
        val invoices = start.fragment<VallaVioFragment>()
        assertNotNull(invoices)
        assertTrue(start.texts(invoices!!.requireView()).any { it.startsWith("01.04.25") })
    }
}
