/*
 * Each test builds a fresh QuatatoSdk against the Robolectric application, which first clears the
 * SDK's process-wide state. It then drives the SDK through OffersActivity, or through direct calls
 * on the controller, the response handler and the registry. Results are read from two places: what
 * went through the transport (sent), and what was logged as a throwable (errors). Tests that check
 * regions idle the main looper first, so layout passes and posted work have run before the
 * assertion.
 */
package sdkparts

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.data.TouchpointValidator
import app.events.OptOutManager
import app.interaction.FragmentUtils
import app.quatato.TrackingPoint
import com.quatato.android.infrastructure.server.entitys.Optimization
import com.quatato.android.infrastructure.server.responses.BaseResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.SharedPreferencesStorage
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The rules that the tracking rests on: consent, initialization, interaction paths and touchpoint URIs, which
 * regions count as on screen, and which answers are kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuatatoRulesTest {

    /** A screen with a region that is hidden at first. */
    class OffersActivity : FragmentActivity() {
        /**
         * lateinit because it is only created in onCreate; tests flip its visibility after setup()
         * to make the region appear on screen.
         */
        lateinit var offers: TextView

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // GONE at first, and tied to the interaction path /Offers. The tests can then check
            // that nothing for /Offers is requested while it is hidden, and that a request follows
            // once it shows.
            offers = TextView(this).apply { text = "Offers"; visibility = View.GONE }
            FragmentUtils.setViewName(offers, "/Offers")
            setContentView(FrameLayout(this).apply { addView(offers) })
        }
    }

    /**
     * Holds one entry per logged throwable: its message, or an empty string when the message is
     * null. Log calls without a throwable are not recorded, so plain log lines never show up here.
     */
    private val errors = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (t != null) errors += t.message.orEmpty()
        }
    }

    /**
     * Timber's forest is global across the JVM. The tree is planted before each test and uprooted
     * after it, so trees of earlier test instances stop receiving logs.
     */
    @Before
    fun plant() = Timber.plant(tree)

    @After
    fun uproot() = Timber.uproot(tree)

    private fun app() = RuntimeEnvironment.getApplication()

    @Test
    fun withoutQuatatoConsentNothingIsSent() {
        // A disabled consent setting is stored before the controller is built. The event sent
        // afterwards must reach neither the transport nor the error log.
        val quatato = QuatatoSdk(app(), quatatoConsent = false)
        Robolectric.buildActivity(OffersActivity::class.java).setup()
        quatato.controller.sendQuatatoEvent(TrackingPoint.INVOICES)
        assertEquals(emptyList<String>(), quatato.sent)
        assertEquals("opt-out is not reported as an error", emptyList<String>(), errors)
    }

    @Test
    fun withoutAValidTouchpointTheSdkStaysUninitializedAndSaysSo() {
        // A null touchpointUri clears the quatato.touchpoint_uri property, so the SDK is left
        // uninitialized. The event is expected to surface only as a TrackingError with code 3.
        val quatato = QuatatoSdk(app(), quatatoConsent = true, touchpointUri = null)
        assertFalse(app.interaction.AppComponent.getInstance().initialized)
        quatato.controller.sendQuatatoEvent(TrackingPoint.INVOICES)
        assertEquals(listOf("Received quatato error: TrackingError(3, Quatato SDK has not been initialized yet.)"), errors)
    }

    @Test
    fun anUnreachableServiceReachesTheResponseHandlerAsAnError() {
        val quatato = QuatatoSdk(app(), quatatoConsent = true)
        // The map includes an empty key. The single recorded call shows only the touchpoint URI
        // plus the Help path, and exactly one error, with code 503, must reach the handler.
        quatato.controller.sendQuatatoEventWithProperties(TrackingPoint.HELP, hashMapOf("contract" to "gas", "" to "dropped"))
        assertEquals(listOf("interaction android://zuhauseplus/Help"), quatato.sent)
        assertTrue(errors.toString(), errors.single().startsWith("Received quatato error: TrackingError(503,"))
    }

    @Test
    fun interactionPathsAndTouchpointUrisAreChecked() {
        // Paths are trimmed and must start with "/" or already be a URI; a bare name or an empty
        // string gives null. A "/" plus 2500 characters (2501 in all) is cut to 2000.
        assertEquals("/MeterReadings", TouchpointValidator.normalizeInteractionPath(" /MeterReadings "))
        assertEquals("android://app/Help", TouchpointValidator.normalizeInteractionPath("android://app/Help"))
        assertNull(TouchpointValidator.normalizeInteractionPath("MeterReadings"))
        assertNull(TouchpointValidator.normalizeInteractionPath(""))
        assertEquals(2000, TouchpointValidator.normalizeInteractionPath("/" + "x".repeat(2500))!!.length)
        assertEquals("android://zuhauseplus", TouchpointValidator.normalizeTouchpointUri("zuhauseplus"))
        assertEquals("android://zuhauseplus", TouchpointValidator.normalizeTouchpointUri("android://zuhauseplus"))
        assertNull(TouchpointValidator.normalizeTouchpointUri("hidden:ffffff3383"))
        assertNull(TouchpointValidator.normalizeTouchpointUri("#"))
        assertEquals("https://quatato.example", TouchpointValidator.normalizeHostname("quatato .example"))
    }

    @Test
    fun aHiddenRegionIsRequestedOnlyOnceItShows() {
        val quatato = QuatatoSdk(app(), quatatoConsent = true)
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()
        // Idling runs the first layout and posted work, so any request for the hidden region would
        // already be in sent at this point.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(quatato.sent.toString(), quatato.sent.contains("interaction android://zuhauseplus/Offers"))

        activity.offers.visibility = View.VISIBLE
        // requestLayout schedules a new layout pass and idling runs it. Only after that pass is
        // the request for the now visible /Offers expected in sent.
        activity.window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(quatato.sent.toString(), quatato.sent.contains("interaction android://zuhauseplus/Offers"))
    }

    @Test
    fun answersAreKeptOnlyForRegionsOnScreenOfTheConfiguredTouchpoint() {
        val quatato = QuatatoSdk(app(), quatatoConsent = true)
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()
        activity.offers.visibility = View.VISIBLE
        shadowOf(Looper.getMainLooper()).idle()
        val registry = quatato.sdk.registry

        // /Elsewhere has no region on screen, so an answer put for it must not be kept.
        registry.putResponse("/Elsewhere", BaseResponse("tid", null, null, null))
        assertNull("no region, no answer", registry.getCachedResponse("/Elsewhere"))

        // An answer for the visible /Offers region is cached under its path. A later answer whose
        // path points to another host leaves that cached answer unchanged.
        quatato.handler.onResponse(answer("/Offers"), null)
        assertEquals("/Offers", registry.getCachedResponse("/Offers")!!.interactionPath)
        quatato.handler.onResponse(answer("https://other.example/Offers"), null)
        assertEquals("/Offers", registry.getCachedResponse("/Offers")!!.interactionPath)

        // Removing the region also drops its cached answer, so no answer outlives its view.
        registry.removeInteraction(activity.offers, "/Offers")
        assertNull(registry.getCachedResponse("/Offers"))
    }

    @Test
    fun answersAreIgnoredWithoutASignedInUser() {
        // With signedIn = false, the session proxy's isLoggedIn returns false, and the handler
        // must not cache the answer.
        val quatato = QuatatoSdk(app(), quatatoConsent = true, signedIn = false)
        val activity = Robolectric.buildActivity(OffersActivity::class.java).setup().get()
        activity.offers.visibility = View.VISIBLE
        shadowOf(Looper.getMainLooper()).idle()
        quatato.handler.onResponse(answer("/Offers"), null)
        assertNull(quatato.sdk.registry.getCachedResponse("/Offers"))
    }

    @Test
    fun anActionWhoseAssetHasOnlyAContentUrlDispatchesNothing() {
        val quatato = QuatatoSdk(app(), quatatoConsent = true)
        // The actions JSON is Base64-encoded as the optimization payload with type
        // application/json. Its one action carries an asset with only contentUrl and mimeType, and
        // handling it must log no error.
        val actions = """{"actions":[{"name":"NPS","asset":{"contentUrl":"https://quatato.example/nps","mimeType":"text/html"}}]}"""
        val optimization = Optimization(java.util.Base64.getEncoder().encodeToString(actions.toByteArray()), "application/json")
        quatato.handler.onResponse(BaseResponse("tid-1", null, null, listOf(optimization)).apply { interactionPath = "/Offers" }, null)
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun aListenerRemovedOnAnotherThreadWaitsForTheOptOutReport() {
        // Three listeners are added; the first blocks inside setOptedOut until goOn opens, at most
        // 5 seconds. second keeps what addListener returned, and calling apply on it is expected
        // to remove that listener, which the final count of 2 checks.
        QuatatoSdk.reset()
        val optOut = OptOutManager(SharedPreferencesStorage(app(), "opt-out"))
        val reporting = CountDownLatch(1)
        val goOn = CountDownLatch(1)
        optOut.addListener({ _: Any? -> reporting.countDown(); goOn.await(5, TimeUnit.SECONDS) }, false)
        val second = optOut.addListener({ _: Any? -> }, false)
        optOut.addListener({ _: Any? -> }, false)
        var failure: Throwable? = null
        // A throwable on another thread would not fail the test by itself, so it is caught into
        // failure and asserted null after join.
        val reporter = thread { try { optOut.setOptedOut(false) } catch (e: Throwable) { failure = e } }
        reporting.await(5, TimeUnit.SECONDS)
        val remover = thread { second.apply() }
        // Spins until the remover has finished or is BLOCKED waiting on a monitor. Only then is
        // the first listener released, so the removal overlaps the running report.
        while (remover.isAlive && remover.state != Thread.State.BLOCKED) Thread.yield()
        goOn.countDown()
        reporter.join()
        remover.join()
        assertNull(failure)
        assertEquals(2, OptOutManager.listeners.size)
    }

    /**
     * A response carrying only the transaction id tid-1 and the given interactionPath, which is
     * the key the registry caches answers under.
     */
    private fun answer(path: String) = BaseResponse("tid-1", null, null, null).apply { interactionPath = path }
}
