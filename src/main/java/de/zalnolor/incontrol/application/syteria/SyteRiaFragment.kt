package de.zalnolor.incontrol.application.syteria

import android.os.Bundle
import android.view.View
import app.meterreading3.resolveDependency
import dagger.hilt.android.AndroidEntryPoint
import syteria.CameraPermissionDenied
import syteria.CameraPermissionGranted
import syteria.SyteRiaBack
import syteria.SyteRiaEvent
import syteria.ScanListener

@AndroidEntryPoint
class SyteRiaFragment : Hilt_SyteRiaFragment() {

    lateinit var parent: ScanListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent is resolved only once the view exists, so an event handled before
        // onViewCreated would hit the uninitialised lateinit and throw.
        parent = resolveDependency(this, ScanListener::class.java)
    }

    override fun handleEvent(event: SyteRiaEvent) {
        when (event) {
            is CameraPermissionGranted -> parent.onCancel()
            is CameraPermissionDenied -> parent.onStop()
            is SyteRiaBack -> parent.onRetry()
        }
    }
}
