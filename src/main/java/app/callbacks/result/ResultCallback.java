/*
 * Callback interface whose single method takes no arguments and returns nothing.
 */
package app.callbacks.result;

public interface ResultCallback {

    void onResult();

}
