// Stand-in for the Quatato feedback SDK's error policy role (the SDK is not served): the handler a
// queued request reports to (app.data.ErrorHandlerBase).
package app.data;

public interface ErrorPolicy {
}
