/*
 * Pairs a Payload, exposed as value, with a NetworkErrorType stored as its LogEvent metadata.
 */
package result;

import outcome.LogEvent;
import outcome.NetworkErrorType;

import payload.Payload;

public final class Response2<T> {
    public final T value;
    
    public final LogEvent metadata;
    
    public Response2(Payload payload, NetworkErrorType networkErrorType) {
        // An unchecked cast, so a payload of the wrong type surfaces only where value is used as
        // T.
        value = (T) payload;
        metadata = networkErrorType;
    }
}
