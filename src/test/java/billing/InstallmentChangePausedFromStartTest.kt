package billing

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment
import de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedFragment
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
 * While the stand-in's notice pauses installment changes of the contract (the second customer's,
 * stubs/src/main/resources/backend/data.json), the overview's button shows the notice in a sheet
 * instead of the adjust screen; its link opens in the browser, its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InstallmentChangePausedFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun whileChangesArePausedTheButtonShowsTheNoticeInASheet() {
        start.start(customer = PAUSED_CUSTOMER, password = PASSWORD_OF_PAUSED)
        start.openFromMenu("Abschlag")
        start.tap(start.withText(start.fragment<BrineNiaFragment>()!!.requireView(), "Abschlag anpassen"))
        start.settle(2)

        val sheet = start.fragment<InstallmentChangePausedFragment>()!!
        assertEquals(
            listOf("Abschlag gerade nicht änderbar", "Ihre Jahresrechnung wird gerade erstellt. Danach können Sie Ihren Abschlag wieder anpassen.",
                "Mehr erfahren", "OK"),
            start.texts(sheet.requireView())
        )
        // The notice's link opens in the browser (a tap on the link's span).
        val link = start.withText(sheet.requireView(), "Mehr erfahren") as TextView
        (link.text as Spanned).getSpans(0, link.length(), ClickableSpan::class.java).single().onClick(link)
        assertEquals("https://kundenportal.example.org/abschlag", shadowOf(start.app).nextStartedActivity.dataString)
        start.tap(start.withText(sheet.requireView(), "OK"))
        start.settle(1)
        assertNull(start.fragment<InstallmentChangePausedFragment>())
    }

    companion object {
        /** The stand-in's second customer: one electricity contract, paid by direct debit, changes paused. */
        const val PAUSED_CUSTOMER = "abschlag.pause@example.org"
        const val PASSWORD_OF_PAUSED = "Birkenweg-5"
    }
}
