// Stand-in for the pixolus meter-reading SDK's camera listener (SDK not served): the camera's
// layout, ready and error callbacks.
package com.pixolus.meterreading;

public interface CameraViewListener {
    void onCameraViewLayoutChanged(MeterReadingView view, boolean changed, int left, int top, int right, int bottom);

    void onCameraViewCameraReady(MeterReadingView view);

    void onCameraViewCameraError(MeterReadingView view);
}
