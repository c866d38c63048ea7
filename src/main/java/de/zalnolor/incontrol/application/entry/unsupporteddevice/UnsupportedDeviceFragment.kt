package de.zalnolor.incontrol.application.entry.unsupporteddevice

import dagger.hilt.android.AndroidEntryPoint
import unsupporteddevice.UnsupportedDeviceEvent
import unsupporteddevice.UnsupportedDeviceScreenObject

@AndroidEntryPoint
class UnsupportedDeviceFragment : Hilt_UnsupportedDeviceFragment() {
    /**
     * finishAffinity closes this activity and every activity below it in the task that has the
     * same affinity.
     */
    override fun onEvent(event: Any) {
        when (event as UnsupportedDeviceEvent) {
            is UnsupportedDeviceScreenObject -> this@UnsupportedDeviceFragment.requireActivity().finishAffinity()
        }
    }
}
