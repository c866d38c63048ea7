package home

import android.app.Application
import com.bravara.zuhauseplus.data.zenloop.ZenloopApi
import com.bravara.zuhauseplus.data.zenloop.ZenloopSurveySettingsService
import org.junit.After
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
 * NPS survey (issue 12, job 5): its settings, the presentation and the answer, sent to the Zenloop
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
        val settings = surveys.loadSurveySettings("app-nps").blockingGet()
        assertEquals("zl-7Hq2Lm9", settings.surveyId)
        assertEquals("zl-aq-51", settings.additionalQuestionId)
        assertEquals("Vielen Dank für Ihr Feedback!", settings.successMessage)

        surveys.trackSurveyPresentation(settings.surveyId).blockingAwait()
        surveys.sendSurveyResults("9", "4", "Gern mehr Tipps", "1.0", "Pixel", "14", settings.surveyId, settings.additionalQuestionId)
            .blockingAwait()
    }

    @Test
    fun anUnknownSurveyOrAnInvalidAnswerFails() {
        assertThrows(RuntimeException::class.java) { surveys.loadSurveySettings("no-such-survey").blockingGet() }
        val settings = surveys.loadSurveySettings("app-nps").blockingGet()
        // The score is 0 to 10; the server refuses the submission, so nothing further is sent.
        assertThrows(RuntimeException::class.java) {
            surveys.sendSurveyResults("11", "4", "x", "1.0", "Pixel", "14", settings.surveyId, settings.additionalQuestionId).blockingAwait()
        }
        // The satisfaction score names an additional question the survey doesn't have.
        assertThrows(RuntimeException::class.java) {
            surveys.sendSurveyResults("7", "4", "x", "1.0", "Pixel", "14", settings.surveyId, "zl-aq-unknown").blockingAwait()
        }
    }
}
