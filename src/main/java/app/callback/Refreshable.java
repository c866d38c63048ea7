/*
 * Declares a single reset() callback for objects that can be reset.
 */
package app.callback;

public interface Refreshable {
    void reset();
}
