// Stand-in for the Quatato feedback SDK's error kinds of its reflective view scanning (the SDK is
// not served).
package app.logging;

import app.data.Logger;
import outcome.LogEvent;

public enum ErrorType implements LogEvent {
    NO_SUCH_METHOD,
    NO_SUCH_FIELD,
    ILLEGAL_ACCESS,
    INVOCATION_ERROR,
    CLASS_CAST_ERROR,
    COULD_NOT_RETRIEVE_FRAGMENTS;

    @Override
    public String getLevel() {
        return Logger.ERROR;
    }
}
