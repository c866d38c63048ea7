/*
 * Runs SurveyService over a ZenloopRepositoryImpl, built from two Retrofit interfaces, against a
 * BackendServer started before each test and stopped after it. The first two tests call the
 * service directly: they load settings, track the presentation, send results, and check failures
 * for an unknown survey, an out-of-range score and an unknown additional question. The last two go
 * through SurveyPresenter. SurveyScreen records in order what the presenter shows, and Outcome
 * records submit and cancel callbacks. Replies arrive on OkHttp's threads and the presenter's
 * results come through the main looper, so awaitMain alternates looper idling with short sleeps
 * until a condition holds or ten seconds pass.
 */
package home

import android.app.Application
import com.bravara.zuhauseplus.data.zenloop.ZenloopApi
import com.bravara.zuhauseplus.data.zenloop.ZenloopSurveySettingsService
import android.os.Bundle
import android.os.Looper
import app.calendar.BasicPackageInfo
import app.communication.OnlineCommunicationListener
import app.quatato.QuatatoUserResponseData
import app.scheduling.DefaultSchedulerProvider
import app.version.AppVersionSource
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.robolectric.Shadows.shadowOf
import survey.SurveySettings
import survey2.BuildInformationProvider
import survey2.SurveyPresenter
import survey2.SurveyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.BackendServer
import survey.SurveyService
import survey.ZenloopRepositoryImpl

/**
 * NPS survey: its settings, the presentation and the answer, sent to the Zenloop
 * API of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyTest {
    private lateinit var server: BackendServer
    private lateinit var surveys: SurveyService

    @Before
    fun startTheServer() {
        server = BackendServer.start()
        // The Gson converter parses JSON bodies, and the RxJava3 adapter lets the interfaces
        // return Rx types that the service can block on.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        surveys = SurveyService(ZenloopRepositoryImpl(retrofit.create(ZenloopApi::class.java), retrofit.create(ZenloopSurveySettingsService::class.java)))
    }

    @After
    fun stopTheServer() = server.stop()

    @Test
    fun theSurveyIsShownAndItsAnswerSentWithCommentAndSatisfaction() {
        // blockingGet rethrows any failure from loading, so a missing or malformed settings reply
        // fails here.
        val settings = surveys.loadSurveySettings("app-nps").blockingGet()
        assertEquals("zl-7Hq2Lm9", settings.surveyId)
        assertEquals("zl-aq-51", settings.additionalQuestionId)
        assertEquals("Vielen Dank für Ihr Feedback!", settings.successMessage)

        // The test only requires that tracking and then sending complete without error; nothing
        // the server stored is checked here.
        surveys.trackSurveyPresentation(settings.surveyId).blockingAwait()
        surveys.sendSurveyResults("9", "4", "Gern mehr Tipps", "1.0", "Pixel", "14", settings.surveyId, settings.additionalQuestionId)
            .blockingAwait()
    }

    @Test
    fun anUnknownSurveyOrAnInvalidAnswerFails() {
        // blockingGet wraps checked errors in a RuntimeException, so asserting on RuntimeException
        // covers both HTTP and parsing failures.
        assertThrows(RuntimeException::class.java) { surveys.loadSurveySettings("no-such-survey").blockingGet() }
        val settings = surveys.loadSurveySettings("app-nps").blockingGet()
        // The score is 0 to 10; the server refuses the submission, so nothing further is sent.
        assertThrows(RuntimeException::class.java) {
            // The score is the first argument, and "11" lies outside the range the server accepts.
            surveys.sendSurveyResults("11", "4", "x", "1.0", "Pixel", "14", settings.surveyId, settings.additionalQuestionId).blockingAwait()
        }
        // The satisfaction score names an additional question the survey doesn't have.
        assertThrows(RuntimeException::class.java) {
            surveys.sendSurveyResults("7", "4", "x", "1.0", "Pixel", "14", settings.surveyId, "zl-aq-unknown").blockingAwait()
        }
    }

    /** The screen that shows the survey: what the presenter asks of it. */
    private class SurveyScreen : OnlineCommunicationListener {
        /**
         * Records settings, messages and error resources in call order, so tests can assert on the
         * full sequence.
         */
        val shown = mutableListOf<Any>()
        override fun showConsentDocument(surveySettings: SurveySettings) { shown += surveySettings }
        override fun showMessage(message: String) { shown += message }
        override fun showErrorMessage(messageRes: Int) { shown += messageRes }
        /**
         * The navigation and URL methods throw, so any call to them fails the test.
         */
        override fun navigateToFeature(data: QuatatoUserResponseData) = throw UnsupportedOperationException()
        override fun navigateToDetail(data: QuatatoUserResponseData) = throw UnsupportedOperationException()
        override fun navigateToSettings(data: QuatatoUserResponseData) = throw UnsupportedOperationException()
        override fun openWithResponse(url: String, data: QuatatoUserResponseData) = throw UnsupportedOperationException()
        override fun openExternalUrl(url: String) = throw UnsupportedOperationException()
    }

    /**
     * Records each callback as a word in call order, so both the number and the order of submits
     * and cancels can be checked.
     */
    private class Outcome : SurveyView.SurveyListener {
        val heard = mutableListOf<String>()
        override fun onSubmitted() { heard += "submitted" }
        override fun onCancelled() { heard += "cancelled" }
    }

    /**
     * The fixed app version gives BuildInformationProvider a known value instead of reading the
     * installed package.
     */
    private fun presenter() = SurveyPresenter(
        surveys,
        BuildInformationProvider(object : AppVersionSource { override fun getAppVersion() = BasicPackageInfo("1.0", 1) }),
        DefaultSchedulerProvider()
    )

    /** Runs the main looper until [done]: the calls answer on OkHttp's threads. */
    private fun awaitMain(done: () -> Boolean) {
        // The loop ends when done() holds or after ten seconds. It does not fail on timeout; the
        // assertions that follow catch that case.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            // Running the main looper delivers results the presenter has posted there; the sleep
            // gives OkHttp's threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Fills every key the presenter reads. The satisfaction score and comment are fixed, and only
     * the recommendation score varies between calls.
     */
    private fun answer(settings: SurveySettings, score: String) = Bundle().apply {
        putString("key.result.surveyId", settings.surveyId)
        putString("key.result.additionalQuestionId", settings.additionalQuestionId)
        putString("key.result.customerSatisfactionScore", "4")
        putString("key.result.customerSatisfactionComment", "Gern mehr Tipps")
        putString("key.result.successMessage", settings.successMessage)
        putString("key.result.netPromoterScore", score)
    }

    @Test
    fun thePresenterShowsTheSurveyAndThanksForTheAnswer() {
        val screen = SurveyScreen()
        val outcome = Outcome()
        val presenter = presenter()
        // Settings load asynchronously, so the screen receives the SurveySettings object only
        // after the main looper runs.
        presenter.showSurvey(screen, "app-nps", outcome)
        awaitMain { screen.shown.isNotEmpty() }
        val settings = screen.shown.single() as SurveySettings

        // Every result call in this class passes the same request code along with the answer
        // bundle.
        presenter.onDialogResult(screen, 10201, answer(settings, "9"))
        awaitMain { screen.shown.size == 2 }
        // The screen has shown the settings and then the success message, and nothing else.
        assertEquals(listOf(settings, "Vielen Dank für Ihr Feedback!"), screen.shown)
        // Exactly one submit was reported and no cancel.
        assertEquals(listOf("submitted"), outcome.heard)
    }

    @Test
    fun anIncompleteOrRefusedAnswerShowsTheErrorAndCancellingSendsNothing() {
        val screen = SurveyScreen()
        val outcome = Outcome()
        val presenter = presenter()
        presenter.showSurvey(screen, "app-nps", outcome)
        awaitMain { screen.shown.isNotEmpty() }
        // removeAt takes the settings out of the list, so everything shown afterwards is an error.
        val settings = screen.shown.removeAt(0) as SurveySettings

        // This answer has no recommendation score at all.
        presenter.onDialogResult(screen, 10201, answer(settings, "9").apply { remove("key.result.netPromoterScore") })
        // "11" is out of range, so the server refuses this answer.
        presenter.onDialogResult(screen, 10201, answer(settings, "11"))
        // Waits until both errors have been shown, whichever answer failed first.
        awaitMain { screen.shown.size == 2 }
        assertEquals(listOf<Any>(R.string.nps_survey_error_banner_message, R.string.nps_survey_error_banner_message), screen.shown)
        // The server refused the second answer, so it counts as cancelled after the submit.
        assertEquals(listOf("submitted", "submitted", "cancelled"), outcome.heard)

        // Request code 0 with no data makes the presenter report a cancel.
        presenter.onDialogResult(screen, 0, null)
        assertEquals("cancelled", outcome.heard.last())
        // The cancel adds nothing to the screen, so exactly the two earlier errors remain.
        assertEquals(2, screen.shown.size)
    }
}
