// Stand-in for the Quatato feedback SDK's GenericNetworkResponse (the SDK is not served): an answer
// of the Quatato service, as the tree's Retrofit2GenericResponse gives it.
package com.quatato.connectivity;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface GenericNetworkResponse<T> {
    T getDataBody();

    InputStream getBodyAsStream();

    int getStatus();

    boolean isSuccessful();

    Map<String, List<String>> getHeaders();

    String getMessage();

    void close();

    NetworkOperationError getError();
}
