package billing

import android.content.Intent
import de.zalnolor.incontrol.application.vallavio.VallaVioFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The invoices from a signed-in start: the drawer's menu shows the latest billing period, the next
 * invoice date and a row per invoice, newest first; a tapped row's invoice is downloaded from the
 * stand-in server and handed to a PDF viewer through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InvoicePdfFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aTappedInvoiceRowOpensItsPdfInAViewer() {
        start.start()
        start.openFromMenu("Rechnungen")
        val invoices = start.fragment<VallaVioFragment>()!!.requireView()
        val texts = start.texts(invoices).filter { it.isNotEmpty() }
        // The card: its header, latest period and link, the next invoice a year after its end, the
        // explanation link; then the rows.
        assertEquals(texts.toString(), listOf("Nächste Rechnung"), texts.subList(3, 4))
        val rows = texts.subList(6, texts.size)
        assertEquals(texts[1], rows[0])
        assertTrue(rows[1].startsWith("Gesamt ") && rows[3].startsWith("Gesamt "))
        assertTrue(rows[2].substring(6, 8) < rows[0].substring(6, 8))

        start.tap(start.find(invoices) { it.hasOnClickListeners() && rows[2] in start.texts(it) })
        start.settle(4)

        val viewer = shadowOf(start.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        assertEquals("content", viewer.data!!.scheme)
        assertEquals("de.zalnolor.zuhauseplus.fileprovider", viewer.data!!.authority)
        assertTrue(viewer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The provider's root "shared" is the app's files/shared (res/xml of the FileProvider).
        val pdf = java.io.File(start.app.filesDir, viewer.data!!.path!!.removePrefix("/")).readBytes()
        assertEquals("%PDF", String(pdf.copyOfRange(0, 4)))
    }
}
