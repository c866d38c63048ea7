/*
 * Receives a key together with a response string through a single callback.
 */
package app.interaction;

public interface StringPairListener {
    void onPair(String key, String response);
}
