// Stand-in for the pixolus meter-reading SDK's Metadata (SDK not served): how a scan ended, the
// regions it read with their confidence, and the seconds since scanning started.
package com.pixolus.meterreading;

import java.util.List;

public class Metadata {
    public enum CaptureType {
        OCR,
        TIMEOUT,
        TIMEOUT_UNREADABLE_COUNTER
    }

    public static class DetectedRegion {
        private final float confidence;

        public DetectedRegion(float confidence) {
            this.confidence = confidence;
        }

        public float getConfidence() {
            return confidence;
        }
    }

    private final CaptureType captureType;
    private final List<DetectedRegion> detectedRegions;
    private final double secondsSinceStart;

    public Metadata(CaptureType captureType, List<DetectedRegion> detectedRegions, double secondsSinceStart) {
        this.captureType = captureType;
        this.detectedRegions = detectedRegions;
        this.secondsSinceStart = secondsSinceStart;
    }

    public CaptureType getCaptureType() {
        return captureType;
    }

    public List<DetectedRegion> getDetectedRegions() {
        return detectedRegions;
    }

    public double getSecondsSinceStart() {
        return secondsSinceStart;
    }
}
