// Stand-in for the Quatato feedback SDK's interaction callback (the SDK is not served): told when an
// interaction region appears on screen, so its answer can be requested (app.interaction.CaptureStore).
package app.interaction;

public interface InteractionCallback extends ResponseCallback {
    void onInteraction(String interactionName);
}
