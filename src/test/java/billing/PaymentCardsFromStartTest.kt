package billing

import android.content.Intent
import android.widget.ImageButton
import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment
import de.zalnolor.incontrol.commonui.views.banktransfercard.BankTransferCard
import de.zalnolor.incontrol.commonui.views.directdebitcard.DirectDebitCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * A contract paid by direct debit (the stand-in's second customer): the installment overview shows
 * the direct-debit card with the customer's account, and no bank-transfer card; the card's button
 * opens the page on which the bank account is changed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaymentCardsFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aDirectDebitContractShowsItsAccountAndItsChangeLink() {
        start.start(customer = InstallmentChangePausedFromStartTest.PAUSED_CUSTOMER, password = InstallmentChangePausedFromStartTest.PASSWORD_OF_PAUSED)
        start.openFromMenu("Abschlag")
        val overview = start.fragment<BrineNiaFragment>()!!.requireView()

        val card = AppStart.viewOf<DirectDebitCard>(overview)!!
        assertEquals(listOf("Ihre Bankverbindung", "Zahlweg", "SEPA-Lastschrift", "IBAN", "DExx 1203 xxxx xxxx xxxx 51", "Bank", "Musterbank"), start.texts(card))
        assertNull(start.find(overview) { it is BankTransferCard && it.isShown })
        start.tap(AppStart.viewOf<ImageButton>(card))
        val opened = shadowOf(start.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://account.example/daten/5000999911/edit-bankverbindung?quick-sign-in=true&vertragsnummer=5000999911", opened.dataString)
    }
}
