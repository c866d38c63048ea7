// Stand-in for the Quatato feedback SDK's preference store role (the SDK is not served): a store of
// the SDK's settings (opt-out flag, TID).
package storage;

import dispatch.Dispatcher;

public interface PreferenceHolder extends Dispatcher {
}
