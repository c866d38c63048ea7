/*
 * Runs the camera meter scanner screen built on the pixolus MeterReadingView and turns what it
 * recognises into a saved reading or a navigation step. onCreateView registers this fragment as
 * the view's reading and camera listener and builds a ScannerController. onResume then configures
 * the view through the controller's scannerView, according to the meter type stored for the
 * contract, and turns the camera on; onPause turns it off again. onScanReadings filters the
 * results by confidence and parses up to two readings before handing them to the controller's
 * navigator. Most MeterScannerView methods here each forward one setting to the MeterReadingView,
 * under names that differ from the setting they change.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.consumption.ContractDataSource
import app.contract3.ContractType
import app.databinding.MeterReadingBinding
import app.help.HelpSupportView
import app.meter.MeterReadingSource
import app.meterreading3.resolveDependencyDirect
import app.settings.ContractSettingsStore
import app.quatato.TrackingPoint
import app.toolbar.ModalToolbarController
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import com.pixolus.meterreading.Metadata
import com.pixolus.meterreading.MeterAppearance
import com.pixolus.meterreading.MeterReadingResult
import com.pixolus.meterreading.MeterReadingView
import countertype.CounterType as MeterDisplayType
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.zuhauseplus.R
import lockscreen.FragmentNavigator
import app.logging.AppLogger
import meterreading.scanner.FlashToggleListener
import meterreading.scanner.ManualInputListener
import meterreading.scanner.MeterScannerView
import meterreading.scanner.ScannerController
import meterreading.scanner.ScannerNavigator
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MeterReadingScannerFragment : Hilt_MeterReadingScannerFragment(), MeterScannerView {

    /**
     * The injected sources below are passed into ScannerController in onCreateView; onResume and
     * onScanReadings reach them through the controller.
     */
    @Inject
    lateinit var dataInteractor: ContractDataSource
    @Inject
    lateinit var contractSettingsStore: ContractSettingsStore
    @Inject
    lateinit var helpSupporter: HelpSupportView
    @Inject
    lateinit var contractHelper: FragmentNavigator
    @Inject
    lateinit var tracker: TrackingController

    /**
     * Created in onCreate and used in onResume to set the toolbar title.
     */
    internal lateinit var parentHeaderBar: ModalToolbarController

    lateinit var binding: MeterReadingBinding

    /**
     * Nullable and cleared in onDestroyView; onResume and onScanReadings use it through ?.let, so
     * their controller work is skipped while it is null.
     */
    var scannerController: ScannerController? = null

    /**
     * The first argument sets the integer digits and the second sets the fraction digits. onResume
     * passes digitCountHt first, so digitCountHt 6 and decimalCountHt 1 give 6 integer digits and
     * 1 fraction digit.
     */
    override fun showReadingRange(integerDecimals: Int, integerDigits: Int) {
        binding.meterReading.setIntegerDigits(integerDecimals)
        binding.meterReading.setFractionDigits(integerDigits)
    }

    /**
     * Disables the camera view so that no further readings arrive while one result is being
     * handled.
     */
    override fun showScanning() {
        binding.meterReading.disableView()
    }

    override fun toggleFlash(activate: Boolean): Boolean {
        // Turning the torch on is wrapped so that a device failure is only logged; turning it off
        // is not wrapped.
        if (activate) {
            try {
                binding.meterReading.setTorchOn(true)
            } catch (e: Exception) {
                AppLogger.warn("Failed to enable torch", e)
            }
        } else {
            binding.meterReading.setTorchOn(false)
        }

        // The icon and content description follow the torch state read back from the view, not the
        // requested one, and that state is the return value.
        val isTorchOn = binding.meterReading.isTorchOn
        binding.fab.setImageResource(if (isTorchOn) R.drawable.flashlight_on else R.drawable.flashlight_off)
        binding.fab.contentDescription = if (isTorchOn) getString(R.string.torch_disable) else getString(R.string.torch_enable)
        return isTorchOn
    }

    override fun showManualValue(value: String) {
        // With an empty value, as onResume passes when the contract has no meter number, this
        // yields the label followed by a single space.
        binding.title.text = String.format(
            Locale.GERMAN,
            "%s %s",
            getString(R.string.meter_number_label),
            value
        )
    }

    override fun applyAppearance(appearance: MeterAppearance) {
        binding.meterReading.setMeterAppearance(appearance)
    }

    override fun showLoading() {
        // showLoading sets the unreadable-counter timeout to 10.0 and showManualInput sets the
        // general timeout to 15.0; onResume calls both on each resume.
        binding.meterReading.setTimeoutUnreadableCounter(10.0)
    }

    override fun showManualInput() {
        binding.meterReading.setTimeout(15.0)
    }

    /**
     * Sets how many counters the scanner should read; onResume passes 1, 2 or -999.
     */
    override fun showScanError(numberOfCounters: Int) {
        binding.meterReading.setNumberOfCounters(numberOfCounters)
    }

    override fun startScanner() {
        // Only sets the camera zoom factor to 1.3.
        binding.meterReading.setZoom(1.3)
    }

    override fun stopScanner() {
        // Only hides the title; onResume calls this when there is no active contract.
        binding.title.visibility = View.GONE
    }

    override fun onCameraViewCameraError(meterReadingView: MeterReadingView) {
    }

    /**
     * Hides the region-of-interest overlay by making its border and fill transparent with zero
     * thickness. require throws IllegalArgumentException if the view rejects the empty insets.
     */
    override fun onCameraViewCameraReady(meterReadingView: MeterReadingView) {
        meterReadingView.setShowRegionOfInterest(false)
        require(meterReadingView.setRegionOfInterestInsets(Rect()))
        meterReadingView.setRegionOfInterestBorderColor(Color.TRANSPARENT)
        meterReadingView.setRegionOfInterestBorderThickness(0f)
        meterReadingView.setRegionOfDisinterestFillColor(Color.TRANSPARENT)
        helpSupporter.addBreadcrumb("Kamera bereit zum Scannen")
    }

    override fun onCameraViewLayoutChanged(meterReadingView: MeterReadingView, changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentHeaderBar = ModalToolbarController(requireActivity() as AppCompatActivity)
        tracker.logEvent(TrackingEvent.ADDMETERREADING_SCAN_SHOWN)
        tracker.sendQuatatoEvent(TrackingPoint.METER_READINGS_SCAN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_meter_reading_scanner,
            container,
            false
        )
        binding.fab.setOnClickListener(FlashToggleListener(this))
        binding.submitButton.setOnClickListener(ManualInputListener(this))
        setHasOptionsMenu(true)

        // The controller receives this fragment as its view and the navigator resolved for this
        // fragment.
        val scannerNavigator = resolveDependencyDirect(this@MeterReadingScannerFragment, ScannerNavigator::class.java)
        scannerController = ScannerController(this, scannerNavigator, dataInteractor, contractSettingsStore, tracker)

        // This fragment receives both the reading callbacks, such as onScanReadings, and the
        // camera callbacks.
        binding.meterReading.setMeterReadingViewListener(this)
        binding.meterReading.setCameraViewListener(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, callbacks that arrive after the view is destroyed skip their
        // controller work.
        scannerController = null
    }

    override fun onFirstDetection(meterReadingView: MeterReadingView) { //nop
    }

    override fun onPause() {
        super.onPause()

        // The camera stays off while the fragment is paused; onResume turns it back on.
        binding.meterReading.disableView()
    }

    override fun onResume() {
        super.onResume()

        scannerController?.let { controller ->
            val isDoubleMeter = arguments?.getBoolean("is_double_meter") == true
            val address = controller.readingStore.activeContract
            // With a contract the title shows the meter number, or an empty value if there is
            // none; without a contract the title is hidden.
            if (address != null) {
                val meterValue = address.meterValue?.meterNumber ?: ""
                controller.scannerView.showManualValue(meterValue)
            } else {
                controller.scannerView.stopScanner()
            }
            controller.scannerView.startScanner()
            controller.scannerView.showLoading()
            controller.scannerView.showManualInput()

            // The default is auto detection, and the meter type stored for the contract overrides
            // it.
            var meterTypeKey = MeterReadingSource.AUTO_DETECTION.getKey()
            address?.let {
                meterTypeKey = controller.settingsStore.getMeterType(it.contractNumber)
            }

            // With auto detection the appearance comes from the contract type, electricity when
            // there is no contract, and -999 goes to both the reading range and the counter count.
            if (meterTypeKey == MeterReadingSource.AUTO_DETECTION.getKey()) {
                val type = address?.contractType ?: ContractType.ELECTRICITY
                controller.scannerView.applyAppearance(MeterDisplayType.appearanceFor(type))
                controller.scannerView.showReadingRange(-999, -999)
                controller.scannerView.showScanError(-999)
            } else {
                val selectedType = MeterDisplayType.fromKey(meterTypeKey)
                controller.scannerView.applyAppearance(selectedType.pixolusMeterAppearance)
                if (address != null) {
                    val integerDecimals = address.meterValue?.digitCountHt
                    val integerDigits = address.meterValue?.decimalCountHt
                    // The stored digit counts are used only when both are present and the type is
                    // not DIGITAL_EDL; every other case passes -999.
                    if (integerDecimals != null && integerDigits != null && selectedType != MeterDisplayType.DIGITAL_EDL) {
                        controller.scannerView.showReadingRange(integerDecimals, integerDigits)
                    } else {
                        controller.scannerView.showReadingRange(-999, -999)
                    }
                } else {
                    controller.scannerView.showReadingRange(-999, -999)
                }
                // DIGITAL_EDL always reads one counter; other types read two only when the
                // is_double_meter argument is true.
                if (selectedType == MeterDisplayType.DIGITAL_EDL) {
                    controller.scannerView.showScanError(1)
                } else {
                    controller.scannerView.showScanError(if (isDoubleMeter) 2 else 1)
                }
            }
        }

        // The camera and autofocus are enabled only after all settings above are applied.
        binding.meterReading.enableView()
        binding.meterReading.enableAutoFocus()
        tracker.trackScreenView("OCRScreen")
        parentHeaderBar.setToolbarTitle(null, getString(R.string.add_meterreading_scanner_title))
    }

    override fun onScanReadings(
        meterReadingView: MeterReadingView,
        list: List<MeterReadingResult>,
        bitmap: Bitmap,
        metadata: Metadata
    ) {
        scannerController?.let { controller ->
            controller.scannerView.showScanning()

            // Timeout captures are accepted only if every detected region has a confidence above
            // 0.985. With no regions the minimum falls back to 0, so they are rejected. Regions at
            // 0.99 and 0.98 give a minimum of 0.98 and are rejected, and a minimum of exactly
            // 0.985 is also rejected.
            val highRelativeConfidenceRequired = metadata.captureType == Metadata.CaptureType.TIMEOUT_UNREADABLE_COUNTER || metadata.captureType == Metadata.CaptureType.TIMEOUT
            val isLowRelativeConfidence = highRelativeConfidenceRequired && !((metadata.detectedRegions.minOfOrNull { it.confidence } ?: 0f) > 0.985f)
            val lowReading = if (isLowRelativeConfidence) null else {
                // An empty list or a first value that does not parse as a Double gives null, so no
                // pair is built and the scan counts as not recognised.
                val meterReading = list.firstOrNull()?.cleanReadingString()
                val lowReading = meterReading?.let { value -> try { value.toDouble() } catch (e: NumberFormatException) { null } }

                // A second value is read only when there are at least two results; if it does not
                // parse it becomes null, while the first reading is still kept.
                val highReading = if (list.size > 1) {
                    val reading = list[1].cleanReadingString()

                    try {
                        reading.toDouble()
                    } catch (e: NumberFormatException) {
                        null
                    }
                } else {
                    null
                }
                if (lowReading != null) {
                    Pair(lowReading, highReading)
                } else {
                    null
                }
            }

            // A parsed first reading is saved together with the second reading or null, and the
            // scan time is logged.
            if (lowReading != null) {
                val reading = lowReading.first
                val secondReading = lowReading.second

                controller.navigator.saveReading(reading, secondReading)
                controller.tracker.logEventWithValue(TrackingEvent.METER_READINGS_ADD_SCAN_SUCCESS, metadata.secondsSinceStart.toString())
                controller.tracker.sendQuatatoEvent(TrackingPoint.METER_READINGS_SCAN_EDIT)
            } else {
                controller.navigator.navigateToSuccess()
                controller.navigator.navigateBack()
                controller.tracker.sendQuatatoEvent(TrackingPoint.METER_READINGS_SCAN_NOT_RECOGNIZED)
            }
        }
    }
}
