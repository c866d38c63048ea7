/*
 * Declares three no-argument callbacks for a scan's start, end and failure.
 */
package app.interaction;

public interface ScanCallbacks {
    void onScanStart();

    void onScanEnd();

    void onScanFailed();
}
