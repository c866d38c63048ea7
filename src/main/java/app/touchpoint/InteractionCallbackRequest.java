/*
 * Every outcome ends in one call to the callback. A response is passed with the request url set on
 * it and a null error. Otherwise a null response is passed with a TrackingError: code 2 for an
 * empty result, or the HTTP status for a failure.
 */
package app.touchpoint;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;

import app.data.ErrorPolicy;
import app.data.SessionCache;
import app.quatato.QuatatoResponseHandler;
import errors.TrackingError;
import network.RequestDispatcher;
import network.ResponseCallback;

/**
 * Passes the result of the request, or an error describing its failure,
 * into the callback it holds.
 */
final public class InteractionCallbackRequest extends SplitPropertiesRequest {

    /**
     * Declared as a ResponseCallback, but the constructor takes a QuatatoResponseHandler, so that
     * handler must implement it.
     */
    public ResponseCallback<BaseResponse> callback;

    public InteractionCallbackRequest(QuatatoResponseHandler callback,
                                      String url, SessionCache sessionCache,
                                      RequestDispatcher dispatcher, ErrorPolicy errorHandler) {
        super(url, sessionCache, dispatcher, errorHandler);
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseResponse response) {
        // The url is attached so the receiver can tell which interaction the response answers.
        response.setInteractionPath(url);

        callback.onResponse(response, null);
    }

    @Override
    public void onEmpty() {
        callback.onResponse(null, new TrackingError(2, "Request TrackInteraction is empty."));
    }

    @Override
    public void onError(NetworkOperationError result) {
        // Because super is not called, the per-property split on HTTP 400 does not happen for this
        // request.
        callback.onResponse(null, new TrackingError(
                (result != null ? result.getHttpStatusCode() : -1), // -1 when no error object is given
                (result != null ? result.getMessage() : " null error object")));
    }
}
