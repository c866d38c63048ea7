/*
 * Single no-argument callback that implementers run once something is acknowledged.
 */
package app.injection.forcesavedwarning;

public interface AcknowledgeListener {
    void onAcknowledged();
}
