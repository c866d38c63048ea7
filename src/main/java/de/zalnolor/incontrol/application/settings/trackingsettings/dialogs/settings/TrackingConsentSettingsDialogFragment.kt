/*
 * Shows tracking settings in a ScrollFormBinding layout and sends its confirm and cancel clicks to
 * the injected DorleRexPresenter. The binding is built in onCreateView, and only then does
 * onViewCreated notify the presenter. The DorleRexView callbacks showSettings and
 * bindSwitchListener write into that same binding.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ScrollFormBinding
import autoclear.autoCleared
import app.dorlerex.DorleRexPresenter
import app.dorlerex.DorleRexView
import javax.inject.Inject
import lockscreen.FragmentNavigator
import tracking.TrackingSettings
import trackingsettings.TrackingToggleListener
import app.ui2.setOptionalClickListener

@AndroidEntryPoint
class TrackingConsentSettingsDialogFragment : Hilt_TrackingConsentSettingsDialogFragment(),
    DorleRexView {

    @Inject
    lateinit var trackingNavigator: FragmentNavigator

    @Inject
    lateinit var presenter: DorleRexPresenter

    private var binding: ScrollFormBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            ScrollFormBinding.inflate(inflater, container, false).apply {

                confirmButton.setOptionalClickListener { presenter.onSaveClicked() }

                cancelButton.setOptionalClickListener { presenter.onAcceptAllClicked() }

                // Makes data binding evaluate pending expressions now instead of on the next
                // frame.
                executePendingBindings()
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, once the binding exists, so the view callbacks have a layout to
        // fill.
        presenter.onViewCreated2()
    }

    override fun showSettings(settings: TrackingSettings) {
        // Passes the settings to the layout as its item variable.
        binding.setItem(settings)
    }

    override fun bindSwitchListener(
        listener: TrackingToggleListener,
    ) {
        binding.setSettings(listener)
    }
}
