/*
 * Single-method callback invoked with no arguments for a lifecycle event.
 */
package app.billing2;

public interface LifecycleListener {
    void onLifecycleEvent();
}
