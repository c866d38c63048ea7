// Stand-in for the Quatato feedback SDK's view event sink role (the SDK is not served): what the
// view scanners report found views to (app.interaction.InteractionTracker).
package app.interaction;

public interface ViewEventSink {
}
