/*
 * A single callback method, taking no arguments and returning nothing.
 */
package app.interaction;

public interface Callback {
     void notifyReady();
}
