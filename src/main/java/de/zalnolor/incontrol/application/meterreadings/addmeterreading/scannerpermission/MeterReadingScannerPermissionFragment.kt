/*
 * Shows a camera-permission screen for the meter reading scanner, with a title, a description and
 * two buttons whose grant and deny click listeners receive this fragment. onCreate builds the
 * toolbar controller from the host activity. onCreateView inflates the layout, fills in the texts
 * and creates actionListener from the host. onResume sets the toolbar title and logs a screen
 * view. parentHeaderBar is set in onCreate and actionListener in onCreateView, so reading either
 * before its callback has run throws, because both are lateinit.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerpermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ButtonPairBaseBinding
import app.meterreading5.MeterReadingView2
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject
import meterreading.scanner.callbacks.ScannerActionHolder
import meterreading.scanner.callbacks.ScannerPermissionDenyClickListener
import meterreading.scanner.callbacks.ScannerPermissionGrantClickListener
import app.toolbar.ModalToolbarController
import app.tracking.TrackingController

@AndroidEntryPoint
class MeterReadingScannerPermissionFragment : Hilt_MeterReadingScannerPermissionFragment() {

    /**
     * Supplied by Hilt through the generated base class, and used only in onResume to log the
     * "NoPermission" screen view.
     */
    @Inject
    lateinit var tracker: TrackingController

    internal lateinit var parentHeaderBar: ModalToolbarController

    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var dialogPrimaryButton: Button
    lateinit var dialogSecondaryButton: Button

    lateinit var actionListener: ScannerActionHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, and the cast fails unless the
        // host is an AppCompatActivity.
        parentHeaderBar = ModalToolbarController(requireActivity() as AppCompatActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ButtonPairBaseBinding>(
            inflater,
            R.layout.fragment_meter_reading_scanner_permission,
            container,
            false,
            null
        )

        title = binding.title
        description = binding.description
        dialogPrimaryButton = binding.dialogPrimaryButton
        dialogSecondaryButton =  binding.dialogSecondaryButton

        dialogPrimaryButton.setOnClickListener(ScannerPermissionGrantClickListener(this))
        dialogSecondaryButton.setOnClickListener(ScannerPermissionDenyClickListener(this))
        title.setText(R.string.new_reading_manual_camera_permission_title)
        description.setText(R.string.new_reading_manual_camera_permission_description)
        dialogPrimaryButton.setText(R.string.new_reading_manual_camera_permission_change)
        dialogSecondaryButton.setText(R.string.new_reading_manual_camera_permission_skip)

        // This assumes the host activity implements MeterReadingView2. Hosting this fragment in
        // any other activity fails here with ClassCastException.
        actionListener =  ScannerActionHolder(this.activity as MeterReadingView2)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to this screen sets the title again and logs
        // one more "NoPermission" view.
        parentHeaderBar.setToolbarTitle(null, getString(R.string.add_meterreading_scanner_permission_title))
        tracker.trackScreenView("NoPermission")
    }
}
