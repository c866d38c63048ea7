// Stand-in for the Quatato feedback SDK's registry callback role (the SDK is not served): what the
// interaction registry tells about the regions of the screen.
package app.interaction;

public interface ResponseCallback {
}
