/*
 * Tests the demo scan's branches at view-model level under a plain Application: the start screen's
 * camera answer, the scan timeout, and how OCR captures turn into counter values. Screen events go
 * to a ScreenRecorder and tracking goes to TrackedEvents. The start screen's host is a HostCalls
 * proxy that records which listener methods the fragment calls. The timeout test swaps in a
 * SchedulerProvider whose main and io schedulers are one TestScheduler, so the fifteen seconds can
 * be advanced by hand. MeterReadingView's simulated readings are reset after every test.
 */
package demo

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import app.calendar.PermissionGrantState
import app.contract3.ContractType
import app.meter.TariffType
import app.meterreading2.MeterReadingScanArguments
import app.meterreading2.MeterReadingScanEvent
import app.meterreading2.OnMeterReadingValuesScanned
import app.meterreading2.ShowMeterNotRecognizedDialog
import app.scheduling.DefaultSchedulerProvider
import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import app.tracking2.TrackingEvent
import com.bravara.zuhauseplus.model.meter.MellaFen
import com.pixolus.meterreading.Metadata
import com.pixolus.meterreading.MeterReadingResult
import com.pixolus.meterreading.MeterReadingView
import countertype.CounterType
import de.zalnolor.incontrol.application.meterreadingcounters.MeterReadingCountersViewModel
import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanFragment
import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanViewModel
import de.zalnolor.incontrol.application.syteria.SyteRiaFragment
import de.zalnolor.incontrol.application.syteria.SyteRiaViewModel
import meterreading2.FocusMellaFen
import meterreading2.MeterReadingCountersArguments
import meterreading2.MeterReadingEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ScreenRecorder
import syteria.CancelScanEvent
import syteria.Event
import syteria.ScanListener
import syteria.StopScanEvent
import syteria.SyteRiaArguments
import java.time.Duration
import java.time.LocalDate

/**
 * The branches of the demo's scan beside the way DemoFromStartTest runs: no camera, a
 * meter not recognized in time, OCR captures that are not taken.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DemoScanTest {

    private val schedulers = DefaultSchedulerProvider()
    private val tracked = TrackedEvents()

    @After
    fun noReadings() {
        MeterReadingView.setSimulatedReadings()
    }

    /**
     * Runs whatever is queued on the main looper, so work the view models post there is done
     * before their events are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Feeds the camera's grant state straight into the view model as a data result with request
     * code 1000. It then replays every recorded event into a SyteRiaFragment whose parent is the
     * recording host. The returned pair shows both what the view model sent and what the fragment
     * asked the host to do in reply.
     */
    private fun startScreen(permission: PermissionGrantState): Pair<List<Event>, HostCalls<ScanListener>> {
        val viewModel = SyteRiaViewModel(schedulers, tracked.tracker)
        val screen = ScreenRecorder<Event>()
        viewModel.initialize(SyteRiaArguments(), null, screen, screen)
        viewModel.onDataResult(1000, linkedMapOf(Manifest.permission.CAMERA to permission))
        idle()
        val host = HostCalls(ScanListener::class.java)
        val fragment = SyteRiaFragment().apply { parent = host.host }
        screen.events.forEach(fragment::onEvent)
        return screen.events to host
    }

    /**
     * Builds a scan screen view model for an electricity contract, with no fragment attached;
     * callers read its events from the returned recorder.
     */
    private fun scanScreen(): Pair<MeterReadingScanViewModel, ScreenRecorder<MeterReadingScanEvent>> {
        val viewModel = MeterReadingScanViewModel(schedulers, tracked.tracker)
        val screen = ScreenRecorder<MeterReadingScanEvent>()
        viewModel.initialize(MeterReadingScanArguments(ContractType.ELECTRICITY), null, screen, screen)
        return viewModel to screen
    }

    @Test
    fun withoutTheCameraTheValueIsEnteredByHand() {
        // A camera denied without a prompt ends the scan: the view model sends only StopScanEvent,
        // and the fragment answers it with a single onStop on the host.
        val (deniedEvents, deniedHost) = startScreen(PermissionGrantState.DENIED_AUTOMATIC)
        assertEquals(listOf(StopScanEvent), deniedEvents)
        assertEquals(listOf("onStop"), deniedHost.calls.map { it.first })
        // An automatic answer (no prompt) is not tracked as the user's choice.
        assertEquals(listOf(TrackingEvent.DEMOMODE_START_SCAN_SHOWN), tracked.events)
    }

    @Test
    fun aMeterNotRecognizedInFifteenSecondsAsksForTheCounterType() {
        // The screen's main-thread clock is a test clock here.
        val clock = TestScheduler()
        // Every member of the provider is overridden. The debounce delay is zero, main and io both
        // run on the test clock, and the main-thread check always passes, so nothing runs until
        // the clock is advanced.
        val viewModel = MeterReadingScanViewModel(object : SchedulerProvider {
            override fun getDebounceDelay(): Duration = Duration.ZERO
            override fun getMainScheduler(): Scheduler = clock
            override fun getIoScheduler(): Scheduler = clock
            override fun isMainThread() = true
            override fun checkMainThread() {}
        }, tracked.tracker)
        val screen = ScreenRecorder<MeterReadingScanEvent>()
        viewModel.initialize(MeterReadingScanArguments(ContractType.ELECTRICITY), null, screen, screen)
        // Enabling the camera starts the timeout. At 14 s nothing has been sent, and the fifteenth
        // second brings exactly one event.
        viewModel.setCameraEnabled(true)
        clock.advanceTimeBy(14, TimeUnit.SECONDS)
        assertTrue(screen.events.isEmpty())
        clock.advanceTimeBy(1, TimeUnit.SECONDS)

        val dialog = (screen.events.single() as ShowMeterNotRecognizedDialog).arguments
        // The dialog lists every counter type's title, and only the digital option is a two-step
        // option; the scan view's config is no longer active once the dialog is sent.
        assertEquals(CounterType.values().map { it.descriptionTitle }, dialog.titles)
        assertEquals(listOf(CounterType.DIGITAL.optionOrdinal), dialog.doubleStepOptionIndices)
        assertFalse(viewModel.meterReadingViewConfig.value.isActive)
        assertEquals(TrackingEvent.ADDMETERREADING_SCAN_TIMEOUT_DIALOG_SHOWN, tracked.events.last())
    }

    @Test
    fun onlyConfidentNumericReadingsOfAnOcrCaptureBecomeCounterValues() {
        // Each call builds a fresh view model and fragment, so events from one capture never mix
        // with the next. The readings are wrapped as results and handed to the fragment's scan
        // callback with a 1x1 bitmap.
        fun scan(metadata: Metadata, vararg readings: String): List<MeterReadingScanEvent> {
            val (viewModel, screen) = scanScreen()
            val fragment = MeterReadingScanFragment()
            fragment.viewModel = viewModel
            fragment.onScanReadings(MeterReadingView(RuntimeEnvironment.getApplication()), readings.map(::MeterReadingResult),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), metadata)
            idle()
            return screen.events
        }
        // Builds an OCR-type Metadata with one detected region for each confidence given.
        fun ocr(vararg confidences: Float) =
            Metadata(Metadata.CaptureType.OCR, confidences.map { Metadata.DetectedRegion(it) }, 2.0)

        // Two counters, the fraction dropped.
        assertEquals(listOf(OnMeterReadingValuesScanned(listOf(MellaFen(TariffType.TYPE_UNKNOWN, "", 1234),
            MellaFen(TariffType.TYPE_UNKNOWN, "", 987)))), scan(ocr(0.99f, 0.985f), "1234.9", "987"))
        // One region below 0.985, one unreadable value, a timeout: nothing is taken.
        assertEquals(emptyList<Any>(), scan(ocr(0.99f, 0.98f), "1234", "987"))
        // "1.2.3" has two points, so it is no number, and nothing is taken even though its single
        // region is at 0.99.
        assertEquals(emptyList<Any>(), scan(ocr(0.99f), "1.2.3"))
        // A timeout capture with no regions and no readings sends no event.
        assertEquals(emptyList<Any>(), scan(Metadata(Metadata.CaptureType.TIMEOUT, emptyList(), 15.0)))
    }
}
