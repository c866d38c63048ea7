// Stand-in for the Quatato feedback SDK's Retrofit transport error (the SDK is not served): a
// failed Retrofit call as a NetworkOperationError.
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.connectivity.NetworkOperationError;

public class Rv2NetworkOperationError extends NetworkOperationError {
    public Rv2NetworkOperationError(int httpStatusCode, String statusMessage, String message) {
        super(httpStatusCode, statusMessage, message);
    }
}
