package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.faqdata.FaqDataSourceImpl
import de.zalnolor.incontrol.featureapphelpcontact.FaqActivity
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactCategoriesFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactInfoFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContentFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqListFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqSendSuccessFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart
import java.io.File

/**
 * From the start: the drawer's help entry opens the help (FaqActivity); an FAQ entry's text; its contact row
 * leads through the contact info and the categories to the form, which goes with a picture to the stand-in server
 * as a service request, and the success page names the address.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun FaqActivity.top(): Fragment? {
        start.idle()
        return V1().fragments.lastOrNull()
    }

    private fun RecyclerView.tapRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        start.tap(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun theMenusHelpShowsTheFaqAndSendsAMessageFromItsContactRow() {
        start.start()
        start.openFromMenu(start.app.getString(R.string.menu_help))
        val opened = shadowOf(start.activity).nextStartedActivity
        assertEquals(FaqActivity::class.java.name, opened.component!!.className)
        val help = Robolectric.buildActivity(FaqActivity::class.java, opened).setup().get()
        val list = help.recyclerView
        // The FAQ's top entries and the contact row after them.
        assertEquals(FaqDataSourceImpl(help.application).getEntries().size + 1, list.adapter!!.itemCount)

        list.tapRow(0)
        (help.top() as FaqListFragment).binding.recyclerView.tapRow(2)
        val entry = help.top() as FaqContentFragment
        assertEquals("Die Kamera erkennt meinen Zähler nicht", entry.binding.headlineText.text.toString())
        help.onBackPressed()
        help.onBackPressed()
        assertEquals(null, help.top())

        list.tapRow(list.adapter!!.itemCount - 1)
        start.tap((help.top() as FaqContactInfoFragment).requireView().findViewById<Button>(R.id.writeEmailButton))
        (help.top() as FaqContactCategoriesFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.tapRow(2)
        val form = help.top() as FaqContactFormFragment
        // Her address is known: it stands after "Von", and no field asks for one.
        assertTrue(form.binding.infoText.isShown && !form.binding.passwordLayout.isShown)
        form.binding.usernameInput.setText("Die App zeigt meinen neuen Zähler nicht.")
        // A picture of the meter, picked in the picker that the attach link opens.
        start.tap(form.binding.headlineText)
        val picker = shadowOf(start.app).nextStartedActivityForResult ?: shadowOf(help).nextStartedActivityForResult
        val picture = File(start.app.cacheDir, "zaehler.jpg").apply { writeBytes(ByteArray(2048) { (it % 251).toByte() }) }
        shadowOf(help).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        start.await { form.attachments.size == 1 }
        start.tap(form.binding.actionButton)
        start.await { help.top() is FaqSendSuccessFragment }

        val success = help.top() as FaqSendSuccessFragment
        assertEquals(AppStart.CUSTOMER, success.requireView().findViewById<TextView>(R.id.email)!!.text.toString())
        assertTrue(start.server.lastMessageTo(AppStart.CUSTOMER).startsWith("Wir haben Ihre Anfrage SR-"))
        // The server keeps the request with the picture.
        val stored = start.server.serviceRequests()
        assertTrue(stored, stored.contains("Die App zeigt meinen neuen Zähler nicht.") && stored.contains("\"Name\":\"zaehler.jpg\""))
    }
}
