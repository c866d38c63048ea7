/*
 * Hosts the camera meter-reading scanner and relays between it and MeterReadingScanViewModel.
 * onViewCreated styles the region-of-interest overlay, attaches the layout listener and observes
 * the view model's config. updateMeterReadingView applies that config by enabling or disabling the
 * scanner and attaching or detaching this fragment as its listener. onScanReadings filters scan
 * results and posts them as an event. onEvent routes that event and the others to the parent view,
 * the dialog navigator or the torch, while onResume and onPause switch the camera through the view
 * model.
 */
package de.zalnolor.incontrol.application.meterreadingscan

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.meter.TariffType
import com.bravara.zuhauseplus.model.meter.MellaFen
import com.pixolus.meterreading.Metadata
import com.pixolus.meterreading.MeterReadingResult
import com.pixolus.meterreading.MeterReadingView
import com.pixolus.meterreading.MeterReadingViewListener
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject
import app.help.HelpSupportView
import app.meterreading2.MeterReadingScanEvent
import app.meterreading2.MeterReadingScanView
import app.meterreading2.MeterReadingViewConfig
import app.meterreading2.OnMeterReadingValuesScanned
import app.meterreading2.RegionOfInterestListener
import app.meterreading2.ScanDismissed
import app.meterreading2.ScanRetried
import app.meterreading2.SetTorchState
import app.meterreading2.ShowMeterNotRecognizedDialog
import app.meterreading3.resolveDependency
import app.logging.AppLogger
import lockscreen.FragmentNavigator as DialogActions
import app.databinding.MeterReadingScanBinding
import app.meterreading2.MeterReadingScanArguments

@AndroidEntryPoint
class MeterReadingScanFragment : Hilt_MeterReadingScanFragment<MeterReadingScanArguments, MeterReadingScanBinding, MeterReadingScanEvent, MeterReadingScanViewModel>(), MeterReadingViewListener {
    @Inject lateinit var appHelpSupporter: HelpSupportView
    @Inject lateinit var dialogActions: DialogActions
    /**
     * Assigned in onViewCreated, so every event that onEvent forwards to it must arrive after
     * that.
     */
    lateinit var parent: MeterReadingScanView

    private val layoutChangeListener = RegionOfInterestListener(this)
    /**
     * Becomes true only in onCameraViewCameraReady. Camera errors and onDestroyView reset it, and
     * SetTorchState is ignored while it is false.
     */
    private var cameraReady = false

    // kept as one instance so that it can be removed again in onDestroyView
    private val meterReadingViewConfigObserver = Observer<MeterReadingViewConfig> { updateMeterReadingView(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parent = resolveDependency(this, MeterReadingScanView::class.java)
        currentBinding.scanMeterReadingView.let {
            val context = it.context
            it.setShowRegionOfInterest(true)
            it.setRegionOfDisinterestFillColor(Int.MIN_VALUE)
            it.setRegionOfInterestBorderColor(ContextCompat.getColor(context, R.color.light))
            // The dimension comes in pixels and is divided by the density, so 6 px on a density-3
            // screen gives a thickness of 2.
            it.setRegionOfInterestBorderThickness(
                context.resources.getDimension(R.dimen.meter_reading_scanner_interest_border_thickness) /
                    context.resources.displayMetrics.density)
            // The results overlay stays hidden until onFirstDetection shows it.
            it.setResultsOverlayVisible(false)
            // Auto torch is off, so only SetTorchState events switch the torch.
            it.setTorchAutoMode(false)
        }
        currentBinding.rootView.addOnLayoutChangeListener(layoutChangeListener)

        // This observer has no lifecycle owner, so it keeps receiving configs until the
        // removeObserver call in onDestroyView.
        viewModel.meterReadingViewConfig.observeForever(meterReadingViewConfigObserver)
    }

    /** The binding of the shown view, for the region-of-interest listener. */
    fun requireBinding(): MeterReadingScanBinding = currentBinding

    override fun onEvent(event: MeterReadingScanEvent) {
        when (event) {
            is SetTorchState -> if (cameraReady) {
                // setTorchOn reports success as a Boolean. A thrown exception counts as failure,
                // and torchOn only changes on success so it matches the real torch state.
                val success = try {
                    currentBinding.scanMeterReadingView.setTorchOn(event.torchOn)
                } catch (exception: Exception) {
                    AppLogger.warning("Failed to toggle torch", exception)
                    false
                }
                if (success) viewModel.torchOn.value = event.torchOn
            }
            is OnMeterReadingValuesScanned -> {
                parent.showCounterRecords(event.counterRecords)
            }
            is ShowMeterNotRecognizedDialog -> dialogActions.showDetail(this, event.arguments, event.requestCode)
            is ScanDismissed -> parent.onStop()
            is ScanRetried -> parent.onRetry()
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.setCameraEnabled(true)
    }

    override fun onPause() {
        super.onPause()

        viewModel.setCameraEnabled(false)
    }

    override fun onDestroyView() {
        // Cleared first so torch events that arrive during teardown are ignored.
        cameraReady = false

        viewModel.meterReadingViewConfig.removeObserver(meterReadingViewConfigObserver)
        currentBinding.rootView.removeOnLayoutChangeListener(layoutChangeListener)

        super.onDestroyView()
    }

    override fun onCameraViewLayoutChanged(
            view: MeterReadingView, changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun onCameraViewCameraReady(view: MeterReadingView) {
        cameraReady = true
        appHelpSupporter.addBreadcrumb("Kamera bereit zum Scannen")
    }

    override fun onCameraViewCameraError(view: MeterReadingView) {
        // A camera failure posts ScanDismissed, which onEvent turns into parent.onStop().
        cameraReady = false
        AppLogger.error(
            IllegalStateException("Failed to start camera: ${view.cameraState}"))

        viewModel.postUiEvent(ScanDismissed)
    }

    override fun onFirstDetection(view: MeterReadingView) {
        view.setResultsOverlayVisible(true)
    }

    override fun onScanReadings(
            view: MeterReadingView,
            results: List<MeterReadingResult>,
            image: Bitmap,
            metadata: Metadata
    ) {
        val model = viewModel
        // only accept OCR results whose detected regions are all confident and whose readings are all numeric
        val values: List<Double>? = run {
            // Accepts only non-empty OCR captures.
            if (results.isEmpty() || metadata.captureType != Metadata.CaptureType.OCR) return@run null
            // The lowest region confidence decides. With regions at 0.99 and 0.98 the minimum 0.98
            // is below 0.985 and the scan is dropped. With no regions the fallback 0 drops it too.
            val minConfidence = metadata.detectedRegions.minOfOrNull { it.confidence } ?: 0f
            if (minConfidence < 0.985f) return@run null
            // A single reading that does not parse as a number makes the whole batch null.
            results.map { result -> result.cleanReadingString().toDoubleOrNull() ?: return@run null }
        }

        if (values != null) {
            // toInt truncates toward zero, so 1234.7 becomes the record value 1234.
            val records = values.map { MellaFen(TariffType.TYPE_UNKNOWN, "", it.toInt()) }

            // Disabling the camera changes the view model's config, whose observer calls
            // scheduleTimeout(false), so the not-recognized timeout is cancelled as well.
            model.setCameraEnabled(false)

            model.postUiEvent(
                OnMeterReadingValuesScanned(records)
            )
        }
    }

    /**
     * Listeners are attached after enableView and detached before disableView. Debug flags and
     * meter properties are applied in both branches, and autofocus is only ever enabled here.
     */
    fun updateMeterReadingView(config: MeterReadingViewConfig) {
        currentBinding.scanMeterReadingView.let {
            if (config.isActive) {
                it.enableView()
                if (config.isAutoFocusActive) it.enableAutoFocus()

                it.setCameraViewListener(this)
                it.setMeterReadingViewListener(this)
            } else {
                it.setMeterReadingViewListener(null)
                it.setCameraViewListener(null)

                it.disableView()
            }
            it.setDebugOverlayVisible(config.isDebugMode)
            it.setShowDebugInfos(config.isDebugMode)
            config.meterProperties.apply {
                it.setMeterAppearance(meterAppearance)
                it.setNumberOfCounters(numberOfCounter)
                it.setIntegerDigits(integerDigits)
                it.setFractionDigits(fractionDigits)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
