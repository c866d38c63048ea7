/*
 * Shows the scanner teaser screen, with a primary and a secondary button whose click listeners
 * each hold this fragment. onCreate builds the toolbar controller from the host activity.
 * onCreateView inflates the layout and creates actionListener from the host. onResume sets the
 * toolbar title and logs the "OCROnboarding" screen view. parentHeaderBar and actionListener are
 * lateinit and are set only in onCreate and onCreateView, so reading them earlier throws.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TwoButtonBinding2
import app.meterreading5.MeterReadingView2
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject
import meterreading.teaser.ScannerTeaserActionListener
import meterreading.teaser.TeaserActionClickListener
import meterreading.teaser.TeaserSecondaryClickListener
import app.toolbar.ModalToolbarController
import app.tracking.TrackingController

@AndroidEntryPoint
class MeterReadingScannerTeaserFragment : Hilt_MeterReadingScannerTeaserFragment() {

    @Inject
    lateinit var tracker: TrackingController

    internal lateinit var parentHeaderBar: ModalToolbarController
    lateinit var actionListener: ScannerTeaserActionListener



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws when the fragment is not attached, and the cast fails with
        // ClassCastException unless the host is an AppCompatActivity.
        parentHeaderBar = ModalToolbarController(requireActivity() as AppCompatActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TwoButtonBinding2>(inflater, R.layout.fragment_meter_reading_scanner_teaser, container, false, null)
        binding.primaryButton.setOnClickListener(TeaserActionClickListener(this))
        binding.secondaryButton.setOnClickListener(TeaserSecondaryClickListener(this))

        // The cast requires the host to implement MeterReadingView2. The teaser listener drives
        // the add-meter-reading flow through it.
        actionListener =  ScannerTeaserActionListener(this.activity as MeterReadingView2)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This repeats on each resume, so each return to this screen logs another screen view.
        parentHeaderBar.setToolbarTitle(null, getString(R.string.add_meterreading_scanner_title))
        tracker.trackScreenView("OCROnboarding")
    }
}
