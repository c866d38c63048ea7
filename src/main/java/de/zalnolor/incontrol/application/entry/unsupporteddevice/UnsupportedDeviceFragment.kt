/*
 * Handles the unsupported-device screen's single event, UnsupportedDeviceScreenObject, by
 * finishing the hosting activity together with the activities below it in its task that share its
 * affinity.
 */
package de.zalnolor.incontrol.application.entry.unsupporteddevice

import androidx.databinding.ViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import unsupporteddevice.UnsupportedDeviceArguments
import unsupporteddevice.UnsupportedDeviceEvent
import unsupporteddevice.UnsupportedDeviceScreenObject

@AndroidEntryPoint
class UnsupportedDeviceFragment :
    Hilt_UnsupportedDeviceFragment<UnsupportedDeviceArguments, ViewDataBinding, UnsupportedDeviceEvent, UnsupportedDeviceViewModel>() {
    override fun onEvent(event: UnsupportedDeviceEvent) {
        when (event) {
            is UnsupportedDeviceScreenObject -> this@UnsupportedDeviceFragment.requireActivity().finishAffinity()
        }
    }
}
