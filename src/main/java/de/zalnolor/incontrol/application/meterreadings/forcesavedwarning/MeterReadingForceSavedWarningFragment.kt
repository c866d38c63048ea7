/*
 * Inflates the force-saved warning layout and attaches click listeners to its two buttons, each
 * built from the host activity and a fixed number.
 */
package de.zalnolor.incontrol.application.meterreadings.forcesavedwarning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DialogButtonsBinding
import de.zalnolor.zuhauseplus.R
import listeners.DataPrivacyLink
import listeners.ForceSavedWarningAcceptClickListener

@AndroidEntryPoint
class MeterReadingForceSavedWarningFragment : Hilt_MeterReadingForceSavedWarningFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogButtonsBinding>(inflater, R.layout.fragment_meter_reading_forced_save_warning, container, false, null)
        // Both listeners get the host activity. The accept listener is on the primary button and
        // the privacy link on the secondary one.
        binding.primaryButton.setOnClickListener(ForceSavedWarningAcceptClickListener(activity, 2))
        binding.secondaryButton.setOnClickListener(DataPrivacyLink(activity, 4))

        return binding.root
    }
}
