// Stand-in for the pixolus meter-reading SDK's MeterReadingView (camera and OCR, a device; SDK not
// served). There is no camera: once enabled, the view reports the readings that the setting
// "pixolus.readings" (a system property, counters separated by ';') or a test (setSimulatedReadings)
// gives it, as an OCR capture; with none, it reports a timeout after the configured seconds.
package com.pixolus.meterreading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MeterReadingView extends FrameLayout {
    public enum CameraState {
        CLOSED,
        OPEN
    }

    private static String[] simulatedReadings = readSetting();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MeterReadingViewListener meterReadingViewListener;
    private CameraViewListener cameraViewListener;
    private CameraState cameraState = CameraState.CLOSED;
    private int numberOfCounters = 1;
    private double timeoutSeconds = 15.0;
    private boolean torchOn;
    private boolean showRegionOfInterest = true;
    private final Rect regionOfInterestInsets = new Rect();
    private int regionOfInterestBorderColor = 0xffffffff;
    private float regionOfInterestBorderThickness = 2f;
    private int regionOfDisinterestFillColor = 0x80000000;
    private long scanStartMillis;

    public MeterReadingView(Context context) {
        this(context, null);
    }

    public MeterReadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    private static String[] readSetting() {
        String value = System.getProperty("pixolus.readings");
        return value == null || value.isEmpty() ? new String[0] : value.split(";");
    }

    /** Sets the readings that the next scans report; none makes them time out. */
    public static void setSimulatedReadings(String... readings) {
        simulatedReadings = readings.clone();
    }

    public void setMeterReadingViewListener(MeterReadingViewListener listener) {
        this.meterReadingViewListener = listener;
    }

    public void setCameraViewListener(CameraViewListener listener) {
        this.cameraViewListener = listener;
    }

    // Without a camera image, the OCR, zoom, focus and overlay settings have nothing to act on:
    // their setters below are empty.

    public void setMeterAppearance(MeterAppearance appearance) {
    }

    public void setIntegerDigits(int digits) {
    }

    public void setFractionDigits(int digits) {
    }

    public void setNumberOfCounters(int count) {
        this.numberOfCounters = count;
    }

    public void setTimeout(double seconds) {
        this.timeoutSeconds = seconds;
    }

    public void setTimeoutUnreadableCounter(double seconds) {
    }

    public void setZoom(double zoom) {
    }

    /** Returns whether the torch now has the asked state; without an open camera it stays off. */
    public boolean setTorchOn(boolean on) {
        if (cameraState != CameraState.OPEN) {
            return !on;
        }
        torchOn = on;
        return true;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    public void setTorchAutoMode(boolean autoMode) {
    }

    public void enableAutoFocus() {
    }

    public CameraState getCameraState() {
        return cameraState;
    }

    public void setShowRegionOfInterest(boolean show) {
        this.showRegionOfInterest = show;
        invalidate();
    }

    /** Rejects negative insets and insets that leave no room inside the view. */
    public boolean setRegionOfInterestInsets(Rect insets) {
        if (insets.left < 0 || insets.top < 0 || insets.right < 0 || insets.bottom < 0) {
            return false;
        }
        if (getWidth() > 0 && getHeight() > 0
                && (insets.left + insets.right >= getWidth() || insets.top + insets.bottom >= getHeight())) {
            return false;
        }
        regionOfInterestInsets.set(insets);
        invalidate();
        return true;
    }

    public void setRegionOfInterestBorderColor(int color) {
        this.regionOfInterestBorderColor = color;
        invalidate();
    }

    public void setRegionOfInterestBorderThickness(float thickness) {
        this.regionOfInterestBorderThickness = thickness;
        invalidate();
    }

    public void setRegionOfDisinterestFillColor(int color) {
        this.regionOfDisinterestFillColor = color;
        invalidate();
    }

    public void setResultsOverlayVisible(boolean visible) {
    }

    public void setDebugOverlayVisible(boolean visible) {
    }

    public void setShowDebugInfos(boolean show) {
    }

    /** Opens the camera and starts a scan; callbacks come on the main thread. */
    public void enableView() {
        if (cameraState == CameraState.OPEN) {
            return;
        }
        cameraState = CameraState.OPEN;
        scanStartMillis = SystemClock.uptimeMillis();
        handler.post(this::onCameraOpened);
    }

    /** Closes the camera; a scan in progress reports nothing more. */
    public void disableView() {
        handler.removeCallbacksAndMessages(null);
        cameraState = CameraState.CLOSED;
        torchOn = false;
    }

    private void onCameraOpened() {
        if (cameraViewListener != null) {
            cameraViewListener.onCameraViewCameraReady(this);
        }
        String[] readings = simulatedReadings;
        if (readings.length > 0) {
            handler.post(() -> reportReadings(readings));
        } else {
            handler.postDelayed(this::reportTimeout, (long) (timeoutSeconds * 1000));
        }
    }

    private void reportReadings(String[] readings) {
        MeterReadingViewListener listener = meterReadingViewListener;
        if (listener == null) {
            return;
        }
        listener.onFirstDetection(this);
        int count = numberOfCounters > 0 ? Math.min(numberOfCounters, readings.length) : readings.length;
        List<MeterReadingResult> results = new ArrayList<>();
        List<Metadata.DetectedRegion> regions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            results.add(new MeterReadingResult(readings[i]));
            regions.add(new Metadata.DetectedRegion(1f));
        }
        listener.onScanReadings(this, results, snapshot(), new Metadata(Metadata.CaptureType.OCR, regions, secondsSinceStart()));
    }

    private void reportTimeout() {
        if (meterReadingViewListener != null) {
            meterReadingViewListener.onScanReadings(this, new ArrayList<>(), snapshot(),
                    new Metadata(Metadata.CaptureType.TIMEOUT, new ArrayList<>(), secondsSinceStart()));
        }
    }

    private double secondsSinceStart() {
        return (SystemClock.uptimeMillis() - scanStartMillis) / 1000.0;
    }

    private Bitmap snapshot() {
        return Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (cameraViewListener != null) {
            cameraViewListener.onCameraViewLayoutChanged(this, changed, left, top, right, bottom);
        }
    }

    /** Shades the area outside the region of interest and outlines the region. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showRegionOfInterest) {
            return;
        }
        Rect region = new Rect(regionOfInterestInsets.left, regionOfInterestInsets.top,
                getWidth() - regionOfInterestInsets.right, getHeight() - regionOfInterestInsets.bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(regionOfDisinterestFillColor);
        canvas.drawRect(0, 0, getWidth(), region.top, paint);
        canvas.drawRect(0, region.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, region.top, region.left, region.bottom, paint);
        canvas.drawRect(region.right, region.top, getWidth(), region.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(regionOfInterestBorderColor);
        paint.setStrokeWidth(regionOfInterestBorderThickness * getResources().getDisplayMetrics().density);
        canvas.drawRect(region, paint);
    }
}
