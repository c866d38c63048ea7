/*
 * Relays scan events from the view model to a ScanListener that is looked up once the view is
 * created. CameraPermissionGranted calls onStartScan, CameraPermissionDenied calls onStop, and
 * SyteRiaBack calls onRetry.
 */
package de.zalnolor.incontrol.application.syteria

import android.os.Bundle
import android.view.View
import app.meterreading3.resolveDependency
import dagger.hilt.android.AndroidEntryPoint
import syteria.StopScanEvent as CameraPermissionDenied
import syteria.CancelScanEvent as CameraPermissionGranted
import syteria.RetryScanEvent as SyteRiaBack
import syteria.Event as SyteRiaEvent
import syteria.SyteRiaArguments
import androidx.databinding.ViewDataBinding
import syteria.ScanListener

@AndroidEntryPoint
class SyteRiaFragment : Hilt_SyteRiaFragment<SyteRiaArguments, ViewDataBinding, SyteRiaEvent, SyteRiaViewModel>() {

    lateinit var parent: ScanListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, ScanListener::class.java)
    }

    override fun onEvent(event: SyteRiaEvent) {
        // Any other Event subtype matches no branch and is ignored.
        when (event) {
            is CameraPermissionGranted -> parent.onStartScan()
            is CameraPermissionDenied -> parent.onStop()
            is SyteRiaBack -> parent.onRetry()
        }
    }
}
