/*
 * Handles the demo-mode start-scan screen. It logs when the screen is shown and turns the camera
 * permission result into a scan event for the fragment. Both granted states send
 * CameraPermissionGranted. Every other state, including a missing entry, sends
 * CameraPermissionDenied.
 */
package de.zalnolor.incontrol.application.syteria

import android.Manifest
import app.calendar.PermissionGrantState
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import syteria.StopScanEvent as CameraPermissionDenied
import syteria.CancelScanEvent as CameraPermissionGranted
import syteria.SyteRiaArguments
import syteria.Event as SyteRiaEvent

class SyteRiaViewModel(
    schedulerProvider: SchedulerProvider,
    val tracker: TrackingController
) :
    BaseViewModel<SyteRiaArguments, SyteRiaEvent>(schedulerProvider) {

    override fun onInitialize(arguments: SyteRiaArguments) {
        arguments as SyteRiaArguments
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.DEMOMODE_START_SCAN_SHOWN)
    }

    /**
     * Results with any request code other than 1000 are ignored.
     */
    override fun onDataResult(requestCode: Int, data: LinkedHashMap<String, PermissionGrantState>) {
        // camera permission request
        if (requestCode == 1000) {
            // A map without the CAMERA key yields null and falls to else, which counts as denied.
            when (data[Manifest.permission.CAMERA]) {
                // Only the manual states log the permission-shown event plus the grant or denial.
                // The automatic states send the event without tracking.
                PermissionGrantState.GRANTED_MANUAL -> {
                    tracker.logEvent(TrackingEvent.DEMOMODE_START_SCAN_CAMERA_PERMISSION_SHOWN)
                    tracker.logEvent(TrackingEvent.DEMOMODE_START_SCAN_CAMERA_PERMISSION_GRANTED)
                    sendUiEvent(CameraPermissionGranted)
                }
                PermissionGrantState.GRANTED_AUTOMATIC -> sendUiEvent(CameraPermissionGranted)
                PermissionGrantState.DENIED_MANUAL -> {
                    tracker.logEvent(TrackingEvent.DEMOMODE_START_SCAN_CAMERA_PERMISSION_SHOWN)
                    tracker.logEvent(TrackingEvent.DEMOMODE_START_SCAN_CAMERA_PERMISSION_DENIED)
                    sendUiEvent(CameraPermissionDenied)
                }
                PermissionGrantState.DENIED_AUTOMATIC -> sendUiEvent(CameraPermissionDenied)
                else -> sendUiEvent(CameraPermissionDenied)
            }
        }
    }
}
