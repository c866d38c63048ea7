// Stand-in for the Quatato feedback SDK's TID holder role (the SDK is not served): the store that
// the runtime reads and writes the tracking id through (app.data.TidStore).
package dispatch;

public interface Dispatcher {
}
