/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package app.callbacks.action;

public interface ActionCallback {

    void onAction();

}
