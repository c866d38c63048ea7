// Stand-in for the Quatato feedback SDK's fixed log messages (the SDK is not served).
package app.logging;

import app.data.Logger;
import outcome.LogEvent;

public enum LogMessage implements LogEvent {
    TOKEN_SAVED_IN_PREFERENCES("Push token saved in preferences"),
    TOKEN_SENT_TO_ONE("Push token sent"),
    CONTEXT_REQUIRED("A context is required"),
    ERROR_SENDING_PUSH_TOKEN_TO_ONE("Error sending the push token"),
    SAVE_TOKEN_NULL_ONE("The SDK is not initialized: the push token is not sent"),
    CANNOT_USE_APP_ICON("The app icon can't be used as the notification icon");

    /**
     * The fixed message that toString returns.
     */
    public final String text;

    LogMessage(String text) {
        this.text = text;
    }

    @Override
    public String getLevel() {
        // INFO for each constant, whatever its text says.
        return Logger.INFO;
    }

    @Override
    public String toString() {
        // Concatenating or formatting a constant therefore gives its message rather than its
        // constant name.
        return text;
    }
}
