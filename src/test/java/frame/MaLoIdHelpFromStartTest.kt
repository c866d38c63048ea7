/*
 * Signs in as a customer with a clearing case and taps the correct-details action. It then taps
 * the first Button of the previous provider screen and, on the clearing case screen, the end icon
 * of the MaLo-ID TextInputLayout. The icon starts a dialog activity of type 50, which the test
 * builds from the recorded intent; the shown button of its MaloIdDetailsDialog must then finish
 * it.
 */
package frame

import android.widget.Button
import com.google.android.material.textfield.TextInputLayout
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragment
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragment
import de.zalnolor.incontrol.common.dialog.MaloIdDetailsDialog
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * Dialog type 50 from the start: on the MaLo-ID input of a refused termination's clearing case,
 * the field's help icon explains the MaLo-ID; its button closes the explanation.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MaLoIdHelpFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theMaLoIdFieldsHelpExplainsItAndCloses() {
        start.start(customer = "wechsel.klaerung@example.org", password = "Holunder-6")
        start.tap(start.withText(start.activity.window.decorView, "Angaben korrigieren"))
        start.settle(4)
        start.tap(AppStart.viewOf<Button>(start.fragment<PreviousProviderFragment>()!!.requireView()))
        start.settle(4)
        val field = AppStart.viewOf<TextInputLayout>(start.fragment<GarreNiaClearingCaseFragment>()!!.requireView())!!
        // Reading nextStartedActivityForResult removes that start from Robolectric's record, so
        // finding none here proves the intent read after the tap comes from the icon and not from
        // the earlier navigation.
        assertNull(shadowOf(start.activity).nextStartedActivityForResult)
        // The end icon has Material's own view id inside the TextInputLayout; no settle follows,
        // so the dialog must start within the click itself.
        start.tap(field.findViewById(com.google.android.material.R.id.text_input_end_icon))

        val opened = shadowOf(start.activity).nextStartedActivityForResult
        assertEquals(50, opened.intent.getIntExtra("dialog_type", 0))
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, opened.intent).setup().get()
        val help = dialog.dialogView as MaloIdDetailsDialog
        // isShown also needs every ancestor to be visible, so a button in a hidden part of the
        // dialog is skipped.
        start.tap(start.find(help) { it is Button && it.isShown })
        start.settle(2)
        assertTrue(dialog.isFinishing)
    }
}
