/*
 * Starts the real application class from the manifest with its preferences and system properties
 * aimed at a local BackendServer, then checks what the app wires up at its start. The device
 * preferences file is written into Robolectric's data directory and the three properties are set
 * before the application is fetched, because with LazyApplication ON it is only created on that
 * first fetch. The test reads the handler table of the BriteTixHandler, then runs the survey
 * presenter of the generated component against a listener that records consent documents.
 */
package home

import android.os.Looper
import app.britetix.BriteTixHandler
import app.communication.OnlineCommunicationListener
import app.injection.AppComponentImpl
import app.injection.BaseApplication
import app.injection.InjectingApplication
import app.magazinelist.MagazineListAction
import app.magazinelist.MagazineListArguments
import app.magazinelist.MagazineListState
import app.quatato.QuatatoUserResponseData
import app.scheduling.DefaultSchedulerProvider
import app.usecase.AirshipConfigUseCase
import app.usecase.AirshipMessagesUseCase
import britetix.AppStoreRatingAction
import britetix.CostScreenFeedbackAction
import britetix.FeedbackAction
import britetix.InstallmentCheckFeedbackAction
import britetix.MeterReadingFeedbackAction
import britetix.ProfilingPermissionAction
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.BackendServer
import survey.SurveySettings
import survey2.SurveyView
import java.io.File

/**
 * What part home joins to the app at its start (the manifest's application, pointed at the
 * backend stand-in as ./start does): the next best actions and the NPS survey.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    private lateinit var server: BackendServer
    private lateinit var app: BaseApplication

    @Before
    fun startTheApp() {
        server = BackendServer.start()
        // The directory follows Robolectric's per-package data directory, so the app's
        // SharedPreferences load the file below as their own.
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("de.zalnolor.zuhauseplus-dataDir").toFile()
        // mkdirs() creates shared_prefs first; the XML is the SharedPreferences file format with a
        // single api_base_url string holding the server's base URL.
        File(dataDir, "shared_prefs/de.zalnolor.incontrol.device.xml").apply { parentFile.mkdirs() }.writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <string name=\"api_base_url\">${server.baseUrl()}</string>\n</map>\n"
        )
        // Set before the application is fetched so they are in place when it starts; stop() clears
        // the same three keys again.
        System.setProperty("auth0.token_url", server.baseUrl() + "token")
        System.setProperty("quatato.touchpoint_uri", "android://zuhauseplus")
        System.setProperty("quatato.host", server.baseUrl())
        app = RuntimeEnvironment.getApplication() as BaseApplication
    }

    /** The app locks RxJavaPlugins at its start; the next app started in this JVM needs them open. */
    @After
    fun stop() {
        server.stop()
        listOf("auth0.token_url", "quatato.touchpoint_uri", "quatato.host").forEach(System::clearProperty)
        // unlock is not public, so reflection opens it; reset() changes the plugins' handlers,
        // which RxJava refuses while they are locked, so the unlock must come first.
        RxJavaPlugins::class.java.getDeclaredMethod("unlock").apply { isAccessible = true }.invoke(null)
        RxJavaPlugins.reset()
    }

    @Test
    fun theNextBestActionsAreRegisteredAndTheAppsSurveyAsksTheServer() {
        // handlersByType maps each BriteTixType to its action; a missing type yields null, which
        // fails the is check.
        val actions = (app.briteTixHandler as BriteTixHandler).handlersByType
        assertTrue(actions[BriteTixType.KWHAPP_NPS_FEEDBACK_FORM] is FeedbackAction)
        assertTrue(actions[BriteTixType.KWHAPP_NPS_FEEDBACK_FORM_COST_SCREEN] is CostScreenFeedbackAction)
        assertTrue(actions[BriteTixType.KWHAPP_NPS_FEEDBACK_FORM_INSTALLMENT_CHECK] is InstallmentCheckFeedbackAction)
        assertTrue(actions[BriteTixType.KWHAPP_NPS_FEEDBACK_FORM_METER_READING] is MeterReadingFeedbackAction)
        assertTrue(actions[BriteTixType.KWHAPP_APP_STORE_RATING] is AppStoreRatingAction)
        assertTrue(actions[BriteTixType.PROFILING_PERMISSION] is ProfilingPermissionAction)

        // The survey of the app's component, at the api_base_url (the stand-in's survey "app-nps").
        val component = (app as InjectingApplication).componentManager.generatedComponent() as AppComponentImpl
        // Only showConsentDocument records anything; all other callbacks are ignored, so any other
        // outcome leaves the list empty and the wait runs out.
        val shown = mutableListOf<SurveySettings>()
        val screen = object : OnlineCommunicationListener {
            override fun showConsentDocument(surveySettings: SurveySettings) { shown += surveySettings }
            override fun showMessage(message: String) = Unit
            override fun showErrorMessage(messageRes: Int) = Unit
            override fun navigateToFeature(data: QuatatoUserResponseData) = Unit
            override fun navigateToDetail(data: QuatatoUserResponseData) = Unit
            override fun navigateToSettings(data: QuatatoUserResponseData) = Unit
            override fun openWithResponse(url: String, data: QuatatoUserResponseData) = Unit
            override fun openExternalUrl(url: String) = Unit
        }
        component.surveyPresenter.get().showSurvey(screen, "app-nps", object : SurveyView.SurveyListener {
            override fun onSubmitted() = Unit
            override fun onCancelled() = Unit
        })
        // Polls for up to ten seconds of wall time and idles the main looper in each round so
        // posted callbacks run, because the survey answer comes from the server and arrives
        // asynchronously.
        val until = System.currentTimeMillis() + 10_000
        while (shown.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single fails if the listener got no document or several.
        assertEquals("zl-7Hq2Lm9", shown.single().surveyId)
    }
}
