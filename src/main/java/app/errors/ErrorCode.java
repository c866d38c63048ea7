// Stand-in for the Quatato feedback SDK's error codes (the SDK is not served): what failed, as a
// log event.
package app.errors;

import app.data.Logger;
import outcome.LogEvent;

public enum ErrorCode implements LogEvent {
    RETROFIT2_ERROR,
    ERROR_ENCRYPTING_VALUE;

    @Override
    public String getLevel() {
        return Logger.ERROR;
    }
}
