// Stand-in for the Quatato feedback SDK's NetworkOperationCallback (the SDK is not served): the
// outcome of a request to the Quatato service.
package com.quatato.connectivity;

public interface NetworkOperationCallback {
    void onSuccess(Object response);

    void onFailure(NetworkOperationError error);
}
