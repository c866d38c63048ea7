// Stand-in for the pixolus meter-reading SDK's MeterReadingViewListener (SDK not served): the
// camera callbacks plus the first detection and the scan's readings.
package com.pixolus.meterreading;

import android.graphics.Bitmap;

import java.util.List;

public interface MeterReadingViewListener extends CameraViewListener {
    void onFirstDetection(MeterReadingView view);

    void onScanReadings(MeterReadingView view, List<MeterReadingResult> results, Bitmap image, Metadata metadata);
}
