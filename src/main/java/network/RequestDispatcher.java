// Stand-in for the Quatato feedback SDK's request sender role (the SDK is not served): the runtime
// web API that a queued request goes out through.
package network;

public interface RequestDispatcher {
}
