/*
 * Shows the tracking settings screen and acts as the host that the injected presenter drives: it
 * pushes the settings model, a toggle listener and a link listener into the data binding. The
 * binding is inflated in onCreateView, then onViewCreated resolves the back-handling view model
 * before calling presenter.bind(). The presenter is told about view destruction before the
 * superclass runs.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import autoclear.autoCleared
import app.ui2.setOptionalClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractLinkableBinding
import de.zalnolor.zuhauseplus.R
import app.meterreading3.resolveDependency
import javax.inject.Inject
import android.view.View.OnClickListener as DataPrivacyLink
import tracking.TrackingSettings
import trackingsettings.TrackingSettingsListener as Closeable2
import trackingsettings.TrackingSettingsHost
import trackingsettings.TrackingSettingsView
import trackingsettings.TrackingToggleListener

@AndroidEntryPoint
class TrackingSettingsFragment : Hilt_TrackingSettingsFragment(), TrackingSettingsHost {

    /**
     * Valid only while the view exists; it is set in onCreateView.
     */
    private var binding: AbstractLinkableBinding by autoCleared()

    lateinit var viewModel: Closeable2

    @Inject
    lateinit var presenter: TrackingSettingsView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_tracking_settings, container, false)
        binding.executePendingBindings()
        // viewModel is lateinit and assigned only in onViewCreated, which runs before any click
        // can reach this view.
        binding.trackingSettingsBack.setOptionalClickListener { viewModel.onBackPressed() }
        return binding.root
    }

    override fun onDestroyView() {
        // Called before super so the presenter can still use the binding.
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = resolveDependency(this, Closeable2::class.java)
        presenter.bind()
    }

    override fun showSettings(settings: TrackingSettings) {
        binding.viewModel = settings
    }

    override fun showLoading() {
        Toast.makeText(requireContext(), R.string.uri_laucher_no_suitable_app, Toast.LENGTH_LONG)
            .show()
    }

    override fun setToggleListener(listener: TrackingToggleListener) {
        binding.setCallbacks(listener)
    }

    /**
     * The listener is applied to the data privacy link view, not to the back view.
     */
    override fun setBackListener(link: DataPrivacyLink) {
        binding.dataPrivacyLink.setOptionalClickListener(link)
    }
}
