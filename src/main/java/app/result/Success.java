// Stand-in for the Quatato feedback SDK's successful answer (the SDK is not served): its status and data.
package app.result;

import app.errors.NetworkStatus;

public final class Success<T> {
    public final NetworkStatus status;
    public final T data;

    public Success(NetworkStatus status, T data) {
        this.status = status;
        this.data = data;
    }
}
