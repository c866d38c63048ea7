/*
 * Declares a single stop() callback for objects that can be stopped.
 */
package app.lifecycle;

public interface Stoppable {
    void stop();
}
