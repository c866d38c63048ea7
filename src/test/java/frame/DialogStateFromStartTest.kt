/*
 * Each test starts the app through AppStart and waits for a host activity to start a
 * TransparentDialogActivity with a given dialog_type. It builds that dialog from the captured
 * intent, taps its button and, where the next step depends on the answer, passes the result back
 * to the host with receiveResult. The type and tap helpers wait for a shown field or label before
 * acting, because screens appear only after the app's delayed steps. The refused-reading test
 * reuses scanAndSave from AddReadingFromStartTest, and the registration test begins with
 * signInOnWelcome.
 */
package frame

import android.app.Activity
import android.widget.Button
import com.pixolus.meterreading.MeterReadingView
import de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity
import de.zalnolor.incontrol.common.dialog.DialogFailedSaveMeterReading
import de.zalnolor.incontrol.common.dialog.DialogMeterReadingsOutdated
import de.zalnolor.incontrol.common.dialog.DialogSingleButtonInfo
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment
import de.zalnolor.incontrol.common.dialog.MekExplanationDialogZuhausePlus
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import de.zalnolor.zuhauseplus.R
import entry.awaitScreen
import entry.signInOnWelcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowActivity
import readings.AddReadingFromStartTest.Companion.scanAndSave
import start.AppStart

/**
 * The dialogs the app opens from the server's state, from the start, each answered: readings
 * outdated (21) over the dashboard of a customer whose latest reading is old, failed save (2) when
 * the server refuses a reading, the mEK explanation (31) when the registration offers no channel
 * for the verification code, and the single-button info (8) that the reading entry is paused, from
 * the add button of a contract without readings.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DialogStateFromStartTest {
    private val start = AppStart()

    @After
    fun stop() {
        // Called with no readings after every test, before the app stops, so simulated readings
        // set during one test are not left for the next.
        MeterReadingView.setSimulatedReadings()
        start.stop()
    }

    /** The next dialog of [type] that [host] started (other screens come and go meanwhile). */
    private fun dialog(host: Activity, type: Int): Pair<ShadowActivity.IntentForResult, TransparentDialogActivity> {
        // A var, so the await lambda can store the match for the return below.
        var found: ShadowActivity.IntentForResult? = null
        start.await {
            start.settle(1)
            // Drains the started intents in order until null; intents ahead of the match are
            // consumed and lost, and those after it stay queued. Example: with queued [another
            // screen, dialog 21] and type 21, the first is dropped and the second returned.
            // Intents without dialog_type read as 0.
            found = generateSequence { shadowOf(host).nextStartedActivityForResult }
                .firstOrNull { it.intent.getIntExtra("dialog_type", 0) == type }
            found != null
        }
        // The dialog is built and set up from the same intent the host started, so it shows the
        // content that intent asks for.
        return found!! to Robolectric.buildActivity(TransparentDialogActivity::class.java, found!!.intent).setup().get()
    }

    @Test
    fun anOutdatedReadingAsksForANewOneAndTheAnswerOpensTheReadingEntry() {
        start.start()
        val (opened, dialog) = dialog(start.activity, 21)
        assertTrue(dialog.dialogView is DialogMeterReadingsOutdated)
        assertTrue(start.texts(dialog.window.decorView).any { it.startsWith("Ihr letzter Zählerstand ist vom") })
        // The outdated dialog's button is expected to finish it with code 10400.
        start.tap(dialog.findViewById(R.id.outdated_button))
        assertTrue(dialog.isFinishing)
        assertEquals(10400, shadowOf(dialog).resultCode)
        // The answer carries no data intent; only the code 10400 is passed back to the main
        // activity.
        shadowOf(start.activity).receiveResult(opened.intent, 10400, null)
        // Drains the queue again until one started intent targets the reading entry activity.
        start.await { generateSequence { shadowOf(start.activity).nextStartedActivityForResult }
            .any { it.intent.component?.className == AddMeterReadingActivity::class.java.name } }
    }

    @Test
    fun aReadingTheServerRefusesShowsTheFailedSaveAndLater() {
        start.start()
        // Lower than the latest reading: the server refuses it (a counter does not run backwards).
        val add = scanAndSave(start, "100")
        // The failed-save dialog is started by the reading entry activity that scanAndSave
        // returns, not by the main activity.
        val (_, dialog) = dialog(add, 2)
        assertTrue(dialog.dialogView is DialogFailedSaveMeterReading)
        assertTrue(start.texts(dialog.window.decorView).any { "läuft nicht rückwärts" in it })
        start.tap(start.withText(dialog.window.decorView, "Später versuchen"))
        assertTrue(dialog.isFinishing)
        // Code 110, and the reading entry stays open behind the dialog.
        assertEquals(110, shadowOf(dialog).resultCode)
        assertFalse(add.isFinishing)
    }

    @Test
    fun aRegistrationWithoutChannelsExplainsTheMekAccount() {
        start.signInOnWelcome("ohne.kanal@example.org", "Weide-12")
        start.awaitScreen(ConnectContractStepsFragment::class.java)
        // The contract step's code, then the birth-date step; the dialog of type 31 follows the
        // second Weiter.
        type("ZP9OHNEK")
        tap("Weiter")
        start.await { start.settle(1); "Bitte geben Sie Ihr Geburtsdatum ein" in start.texts() }
        type("02.05.1981")
        tap("Weiter")
        val (_, dialog) = dialog(start.activity, 31)
        assertTrue(dialog.dialogView is MekExplanationDialogZuhausePlus)
        // The dialog's first shown button.
        start.tap(start.find(dialog.dialogView) { it is Button && it.isShown })
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun theAddButtonOfAContractWithoutReadingsSaysTheEntryIsPausedAndLeadsToTheReadings() {
        start.start(customer = "ohne.ablesung@example.org", password = "Weide-13")
        start.tap(start.fragment<CostConsumptionFragment>()!!.binding.addMeterreadingButton.submitButton)
        // A customer with no readings: the add button starts dialog type 8 from the main activity.
        val (opened, dialog) = dialog(start.activity, 8)
        assertTrue(dialog.dialogView is DialogSingleButtonInfo)
        assertTrue("Zählerstandserfassung pausiert" in start.texts(dialog.window.decorView))
        start.tap(start.find(dialog.dialogView) { it is Button && it.isShown })
        assertTrue(dialog.isFinishing)
        // The result is passed back so the main activity can go on to the readings list.
        shadowOf(start.activity).receiveResult(opened.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        start.await { start.settle(1); start.fragment<MeterReadingsFragment>() != null }
    }

    /**
     * Waits for a shown EditText, then writes into the first one found by the same search; idle()
     * lets the screen react to the new text.
     */
    private fun type(text: String) {
        start.await { start.settle(1); start.find(start.activity.window.decorView) { it is android.widget.EditText && it.isShown } != null }
        (start.find(start.activity.window.decorView) { it is android.widget.EditText && it.isShown } as android.widget.EditText).setText(text)
        start.idle()
    }

    /**
     * Matches the exact label on any shown TextView, which includes buttons, since Button extends
     * TextView.
     */
    private fun tap(label: String) {
        start.await { start.settle(1); start.find(start.activity.window.decorView) { it is android.widget.TextView && it.isShown && it.text.toString() == label } != null }
        start.tap(start.withText(start.activity.window.decorView, label))
    }
}
