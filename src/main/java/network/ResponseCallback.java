// Stand-in for the Quatato feedback SDK's interaction callback (the SDK is not served): gets either
// the server's answer or the error, the other one being null.
package network;

import errors.TrackingError;

public interface ResponseCallback<T> {
    void onResponse(T response, TrackingError error);
}
