/*
 * No-argument callback that runs an action when execute is called.
 */
package syteria;

public interface ActionCallback {
    void execute();
}
