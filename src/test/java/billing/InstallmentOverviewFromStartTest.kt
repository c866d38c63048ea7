package billing

import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment
import de.zalnolor.incontrol.commonui.views.directdebitcard.DirectDebitCard
import de.zalnolor.incontrol.commonui.views.installmentlistcard.InstallmentListCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The installment overview from a signed-in start: the drawer's menu opens it in the drawer,
 * filled from the stand-in server's active (gas) contract, which is paid by bank transfer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InstallmentOverviewFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theMenuOpensTheInstallmentOverview() {
        start.start()

        start.openFromMenu("Abschlag")
        val installment = start.fragment<BrineNiaFragment>()
        assertNotNull(installment)
        val installmentTexts = start.texts(installment!!.requireView())
        assertTrue(installmentTexts.toString(), "120 €" in installmentTexts)
        // The installments of the running billing year, a row each.
        val list = AppStart.viewOf<InstallmentListCard>(installment.requireView())!!
        assertEquals(12, start.texts(list).count { it == "120 €" })
        // The gas contract is paid by bank transfer: the card shows the utility's account to pay to.
        assertTrue(installmentTexts.containsAll(listOf("Example Utility Company", "DE00 0000 0000 0000 0000 00", "BW Bank", "SOLADEST600")))
        assertNull(start.find(installment.requireView()) { it is DirectDebitCard && it.isShown })
    }
}
