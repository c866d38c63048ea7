/*
 * Callback interface with a single no-argument onEvent hook that returns nothing.
 */
package app.prognosis2;

public interface EventCallback {
    void onEvent();
}
