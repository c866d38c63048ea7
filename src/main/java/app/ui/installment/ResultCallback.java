/*
 * Callback with a single no-argument method that returns nothing.
 */
package app.ui.installment;

public interface ResultCallback {
    void onDone();
}
