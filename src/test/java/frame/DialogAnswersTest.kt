/*
 * Builds the transparent dialog activity without running its lifecycle, calls the result handlers
 * and dialogs directly, and reads the result code and intent from the activity's shadow. The last
 * test runs a full survey round trip against a local backend server through Retrofit, with Gson
 * and RxJava3. The presenter fetches the survey settings and passes them to the screen. The submit
 * action writes the answer into the dialog activity's result, and that result goes back to the
 * presenter, which then shows the success message. Because the presenter answers asynchronously,
 * the main looper is polled until the expected output appears.
 */
package frame

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.calendar.BasicPackageInfo
import app.communication.OnlineCommunicationListener
import app.quatato.QuatatoUserResponseData
import app.scheduling.DefaultSchedulerProvider
import app.version.AppVersionSource
import com.bravara.zuhauseplus.data.zenloop.ZenloopApi
import com.bravara.zuhauseplus.data.zenloop.ZenloopSurveySettingsService
import de.zalnolor.incontrol.common.dialog.DialogMeterNotRecognized
import de.zalnolor.incontrol.common.dialog.DialogTransitionController
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import dialog.handlers.DialogResultConsumer
import dialog.handlers.ResultCancelAction
import dialog.handlers.ResultCancelConsumer
import dialog.handlers.ResultOkAction
import dialoghandlers.NpsSurveySubmitAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import results.MeterResultCallback
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.BackendServer
import survey.SurveyService
import survey.SurveySettings
import survey.ZenloopRepositoryImpl
import survey2.BuildInformationProvider
import survey2.SurveyPresenter
import survey2.SurveyView

/**
 * The answers of the transparent dialog activity: what each dialog's buttons hand back to the
 * screen that opened it (result code and extras), through the handlers the activity builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogAnswersTest {

    /** The dialog activity as its answers see it: no content yet, closing starts the exit. */
    private fun dialogActivity(): TransparentDialogActivity {
        // Only get(), no setup(): onCreate never runs, so the test supplies the transition
        // controller itself, built over empty layouts.
        val activity = Robolectric.buildActivity(TransparentDialogActivity::class.java).get()
        activity.transitionController = DialogTransitionController(RelativeLayout(activity), LinearLayout(activity), 0, activity)
        return activity
    }

    @Test
    fun meterNotRecognizedAnswersTheOptionAndTheDigitsOnlyWhenChosen() {
        val activity = dialogActivity()
        // The cancel consumer is cast to Consumer<Void> to fit the dialog's constructor; the cast
        // is unchecked.
        @Suppress("UNCHECKED_CAST")
        val dialog = DialogMeterNotRecognized(activity, MeterResultCallback(activity), ResultCancelConsumer(activity, 0) as java.util.function.Consumer<Void>)
        dialog.selectedOptionIndex = 2
        dialog.integerDigits = 6
        dialog.decimalDigits = 1

        // digitsSelected is still false, so the answer is expected to hold only the option index
        // (2) with code 10003, and no digit extras.
        DialogResultConsumer(dialog, 0).accept(null)
        assertEquals(10003, shadowOf(activity).resultCode)
        val single = shadowOf(activity).resultIntent
        assertEquals(2, single.getIntExtra("result.key.selectedOptionIndex", -1))
        assertFalse(single.hasExtra("result.key.selectedIntegerDigits"))

        // With digitsSelected true, a second accept replaces the result intent; the digits travel
        // as Serializable extras, so the boxed 6 and 1 compare equal.
        dialog.digitsSelected = true
        DialogResultConsumer(dialog, 0).accept(null)
        val withDigits = shadowOf(activity).resultIntent
        assertEquals(6, withDigits.getSerializableExtra("result.key.selectedIntegerDigits"))
        assertEquals(1, withDigits.getSerializableExtra("result.key.selectedDecimalDigits"))
    }

    /**
     * The two-button dialog's OK (10001) and close (10002) are answered from the start
     * (DialogFromStartTest), the forecast certainty's reminder (10410) too (ForecastCertaintyFromStartTest).
     */
    @Test
    fun eachButtonAnswersItsCode() {
        // Each entry pairs a button press with the result code it must leave on a fresh dialog
        // activity.
        val answers = listOf<Pair<(TransparentDialogActivity) -> Unit, Int>>(
            { a: TransparentDialogActivity -> ResultOkAction(a).invoke() } to 10301,
            { a: TransparentDialogActivity -> ResultCancelAction(a).invoke() } to 10302,
            { a: TransparentDialogActivity -> ResultCancelConsumer(a, 1).accept(null) } to Activity.RESULT_CANCELED,
        )
        for ((press, code) in answers) {
            val activity = dialogActivity()
            // -42 matches none of the expected codes, including RESULT_CANCELED (0), so each
            // assertion shows the press wrote the code rather than finding one left over.
            activity.setResult(-42)
            press(activity)
            assertEquals(code, shadowOf(activity).resultCode)
        }
    }

    /**
     * Records what the presenter shows, in order; every navigation method throws, so any
     * unexpected navigation fails the test.
     */
    private class SurveyScreen : OnlineCommunicationListener {
        val shown = mutableListOf<Any>()
        override fun showConsentDocument(surveySettings: SurveySettings) { shown += surveySettings }
        override fun showMessage(message: String) { shown += message }
        override fun showErrorMessage(messageRes: Int) { shown += messageRes }
        override fun navigateToFeature(data: QuatatoUserResponseData) = throw UnsupportedOperationException()
        override fun navigateToDetail(data: QuatatoUserResponseData) = throw UnsupportedOperationException()
        override fun navigateToSettings(data: QuatatoUserResponseData) = throw UnsupportedOperationException()
        override fun openWithResponse(url: String, data: QuatatoUserResponseData) = throw UnsupportedOperationException()
        override fun openExternalUrl(url: String) = throw UnsupportedOperationException()
    }

    /**
     * Idles the main looper every 10 ms until [done] holds or 10 s pass; on timeout it returns
     * quietly and the assertions that follow report the failure.
     */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun npsSurveyAnswerIsWhatTheSurveySendsToTheServer() {
        // The server must run before Retrofit is built, since its URL becomes the base URL;
        // finally stops it even when an assertion fails.
        val server = BackendServer.start()
        try {
            val retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
            val surveys = SurveyService(ZenloopRepositoryImpl(retrofit.create(ZenloopApi::class.java), retrofit.create(ZenloopSurveySettingsService::class.java)))
            val presenter = SurveyPresenter(
                surveys,
                BuildInformationProvider(object : AppVersionSource { override fun getAppVersion() = BasicPackageInfo("1.0", 1) }),
                DefaultSchedulerProvider()
            )
            val screen = SurveyScreen()
            val heard = mutableListOf<String>()
            presenter.showSurvey(screen, "app-nps", object : SurveyView.SurveyListener {
                override fun onSubmitted() { heard += "submitted" }
                override fun onCancelled() { heard += "cancelled" }
            })
            // single() then needs exactly one shown item, and the cast needs it to be
            // SurveySettings; an error message here fails the test.
            awaitMain { screen.shown.isNotEmpty() }
            val settings = screen.shown.single() as SurveySettings

            val activity = dialogActivity()
            // Score "9", follow-up "4" and a comment, sent with the survey and question ids from
            // the fetched settings.
            NpsSurveySubmitAction(activity, settings.surveyId, settings.additionalQuestionId, settings.successMessage)
                .onSubmit("9", "4", "Gern mehr Tipps")
            assertEquals(10201, shadowOf(activity).resultCode)

            val answer: Bundle = shadowOf(activity).resultIntent.extras!!
            // Hands back the code and extras just as the opening screen would receive them from
            // the dialog.
            presenter.onDialogResult(screen, shadowOf(activity).resultCode, answer)
            // The second shown item must be the settings' success message, and the listener must
            // have heard only "submitted".
            awaitMain { screen.shown.size == 2 }
            assertEquals(settings.successMessage, screen.shown[1])
            assertEquals(listOf("submitted"), heard)
        } finally {
            server.stop()
        }
    }
}
