// Stand-in for the Quatato feedback SDK's removal listener (the SDK is not served): told when the
// views of an interaction region stop being captured.
package app.interaction;

public interface InteractionRemovalListener {
    void onRemoved();
}
