package home

import de.zalnolor.zuhauseplus.R
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import de.zalnolor.incontrol.commonui.views.CustomerSatisfactionScale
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

/**
 * The NPS survey from the start. The app shows it when the feedback SDK
 * (Quatato) answers a touchpoint with the next best action "NPS feedback form": the SDK's transport
 * is pointed at the backend stand-in (quatato.service_url), whose rules in data.json offer that
 * action for the dashboard's touchpoint; the app then loads the survey from Zenloop (the stand-in
 * server) and shows it over the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SurveyFromStartTest {
    private val start = AppStart()

    @After
    fun stop() {
        System.clearProperty("quatato.service_url")
        start.stop()
    }

    /**
     * She allows tracking in the consent dialog and opens the dashboard again: its touchpoint
     * asks the SDK's server, which offers the NPS feedback form.
     */
    private fun openDashboardWithTracking() {
        System.setProperty("quatato.service_url", start.server.baseUrl() + "quatato/")
        start.start()
        start.tap(start.dialogs().single().requireView().findViewById<android.view.View>(R.id.acceptAllTracking))
        start.openFromMenu("Zählerstände")
        start.openFromMenu("Kosten & Verbrauch")
        start.settle(6)
    }

    @Test
    fun theFeedbackActionShowsTheZenloopSurveyOverTheDrawer() {
        openDashboardWithTracking()

        val survey = shadowOf(start.activity).nextStartedActivityForResult.intent
        assertEquals(18, survey.getIntExtra("dialog_type", 0))
        assertEquals("zl-3Fb8Qx2", survey.getStringExtra("key.surveyId"))
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, survey).setup().get()
        start.settle(2)
        val shown = start.texts(dialog.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Wie wahrscheinlich ist es, dass Sie Zuhause+ einer Freundin oder einem Kollegen empfehlen?",
            "Unwahrscheinlich", "Sehr wahrscheinlich", "Wie zufrieden sind Sie mit der App?", "Was sollen wir verbessern?")))

        // The customer slides the recommendation to 9, picks a satisfaction, writes a comment and
        // sends it: the dialog answers the drawer with the survey's ids and her answers.
        AppStart.viewOf<android.widget.SeekBar>(dialog.window.decorView)!!.progress = 9
        val scale = AppStart.viewOf<CustomerSatisfactionScale>(dialog.window.decorView)!!
        start.tap(start.find(scale) { it !== scale && it.hasOnClickListeners() })
        AppStart.viewOf<android.widget.EditText>(dialog.window.decorView)!!.setText("Mehr Tipps zum Sparen")
        start.idle()
        val send = start.withText(dialog.window.decorView, "Absenden")
        assertTrue(send.isEnabled)
        start.tap(send)
        start.settle(2)
        val answer = shadowOf(dialog)
        assertEquals("9", answer.resultIntent.getStringExtra("key.result.netPromoterScore"))
        assertEquals(listOf("zl-3Fb8Qx2", "zl-aq-77", "Mehr Tipps zum Sparen"),
            listOf("key.result.surveyId", "key.result.additionalQuestionId", "key.result.customerSatisfactionComment")
                .map { answer.resultIntent.getStringExtra(it) })
    }

    @Test
    fun aHighSatisfactionWithoutCommentIsStored() {
        openDashboardWithTracking()
        val opened = shadowOf(start.activity).nextStartedActivityForResult
        val dialog = Robolectric.buildActivity(TransparentDialogActivity::class.java, opened.intent).setup().get()
        start.settle(2)

        // She recommends with 9 and is very satisfied (5): the comment field hides and stays empty.
        AppStart.viewOf<android.widget.SeekBar>(dialog.window.decorView)!!.progress = 9
        val scale = AppStart.viewOf<CustomerSatisfactionScale>(dialog.window.decorView)!!
        start.tap((start.find(scale) { it !== scale && it.hasOnClickListeners() }!!.parent as android.view.ViewGroup).getChildAt(4))
        start.tap(start.withText(dialog.window.decorView, "Absenden"))
        start.settle(2)
        shadowOf(start.activity).receiveResult(opened.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)

        // The drawer sends the score, the empty comment and the satisfaction; the stand-in keeps
        // the score and the satisfaction, and the app thanks her.
        val failed = start.app.getString(R.string.nps_survey_error_banner_message)
        start.await { start.texts().any { it == "Danke für Ihre Bewertung!" || it == failed } }
        val stored = start.server.surveyAnswers()
        assertTrue(stored, "\"score\":9" in stored && "\"zl-aq-77\":{\"score\":\"5\"}" in stored && "comment" !in stored)
        assertTrue(start.texts().toString(), "Danke für Ihre Bewertung!" in start.texts())
    }
}
