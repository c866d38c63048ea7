/*
 * Adapts one of three sources to GenericNetworkResponse: a Retrofit response, a raw OkHttp
 * response, or an Rv2NetworkOperationError. Each constructor sets one field. The getters check the
 * Retrofit response first, then the raw response, and then the error where it applies. When
 * nothing applies they fall back to null, false or -1.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.connectivity.GenericNetworkResponse;
import com.quatato.connectivity.NetworkOperationError;

import app.data.Logger;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Wraps a RetrofitV2 response, a raw OkHttp response or an error in a transport independent form.
 */
class Retrofit2GenericResponse<T>  implements GenericNetworkResponse<T> {

    private retrofit2.Response<T> originalResponse;

    private Response rawResponse;

    private NetworkOperationError error;

    public Retrofit2GenericResponse(retrofit2.Response<T> originalResponse) {
        this.originalResponse = originalResponse;
    }

    public Retrofit2GenericResponse(Response rawResponse) {
        this.rawResponse = rawResponse;
    }

    public Retrofit2GenericResponse(Rv2NetworkOperationError error) {
        this.error = error;
    }

    @Override
    public T getDataBody() {
        // Only the Retrofit form carries a typed body; the raw and error forms return null.
        return originalResponse == null ? null : originalResponse.body();
    }

    @Override
    public InputStream getBodyAsStream() {
        // A typed body that is itself a ResponseBody is streamed directly. Otherwise the error
        // body is used, as for a non-2xx reply whose body is null.
        if (originalResponse != null) {
            Object body = originalResponse.body();
            if (body instanceof ResponseBody) {
                return ((ResponseBody) body).byteStream();
            }
            ResponseBody errorBody = originalResponse.errorBody();
            return errorBody != null ? errorBody.byteStream() : null;
        } else if (rawResponse != null) {
            return rawResponse.body().byteStream();
        } else {
            return null;
        }
    }

    @Override
    public int getStatus() {
        if (originalResponse != null) {
            return originalResponse.code();
        } else if (rawResponse != null) {
            return rawResponse.code();
        } else if (error != null) {
            // The error form reports the HTTP code the error carries; -1 only when all three
            // fields are null.
            return error.getHttpStatusCode();
        } else {
            return -1;
        }
    }

    @Override
    public boolean isSuccessful() {
        // An instance built from an error always reports false.
        if (originalResponse != null) {
            return originalResponse.isSuccessful();
        } else return rawResponse != null && rawResponse.isSuccessful();
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        Headers headers = null;
        if (originalResponse != null) {
            headers = originalResponse.headers();
        } else if (rawResponse != null) {
            headers = rawResponse.headers();
        }

        // Headers come back as a name-to-values map, or null for the error form.
        return headers != null ? headers.toMultimap() : null;
    }

    @Override
    public String getMessage() {
        if (originalResponse != null) {
            return originalResponse.message();
        } else if (rawResponse != null) {
            return rawResponse.message();
        }

        return null;
    }

    @Override
    public void close() {
        // Only the raw response is closed here; a close failure is logged and swallowed so callers
        // need not handle it.
        if (rawResponse != null) {
            try {
                rawResponse.close();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public NetworkOperationError getError() {
        return error;
    }
}
