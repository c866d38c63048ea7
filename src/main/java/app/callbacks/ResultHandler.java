// Stand-in for the Quatato feedback SDK's result handler (the SDK is not served): gets a Success or a
// Failure.
package app.callbacks;

public interface ResultHandler {
    void apply(Object result);
}
