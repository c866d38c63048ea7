/*
 * Shows a tracking consent preview dialog whose three buttons only forward to the injected
 * presenter. The presenter then calls back through GdprLayerNavigator to open settings or data
 * protection. Opening settings hands off to FragmentNavigator and then closes the dialog.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import autoclear.autoCleared
import app.ui2.setOptionalClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LinkedTextDialogBinding
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject
import lockscreen.FragmentNavigator
import app.callbacks.preview.GdprLayerListener
import app.callbacks.preview.GdprLayerNavigator

@AndroidEntryPoint
class TrackingConsentPreviewDialogFragment : Hilt_TrackingConsentPreviewDialogFragment(),
    GdprLayerNavigator {

    private var binding: LinkedTextDialogBinding by autoCleared()

    @Inject
    lateinit var presenter: GdprLayerListener

    @Inject
    lateinit var dialogActions: FragmentNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This local shadows the auto-cleared property, which is assigned only after every
        // listener is wired.
        val binding = LinkedTextDialogBinding.inflate(inflater, container, false)
        binding.goToSettings.setOptionalClickListener { presenter.onSettings() }
        binding.acceptAllTracking.setOptionalClickListener { presenter.onAcceptAll() }
        binding.dataPrivacy.setOptionalClickListener { presenter.onDataProtection() }
        // Lets a long title scroll inside its own view.
        binding.titleText.movementMethod = ScrollingMovementMethod()
        binding.executePendingBindings()
        this.binding = binding
        return this.binding.root
    }

    override fun openSettings() {
        // Navigation runs before dismiss, while requireActivity still has an attached activity.
        dialogActions.openLogin(requireActivity())
        dismiss()
    }

    override fun openDataProtection() {
        // Data protection only shows the no-suitable-app message as a long toast.
        Toast.makeText(requireContext(), R.string.uri_laucher_no_suitable_app, Toast.LENGTH_LONG)
            .show()
    }
}
