/*
 * Casts each received object to LogEvent and passes it to Logger.emit; other types throw
 * ClassCastException.
 */
package app.interaction;

import app.data.Logger;
import functions.Consumer2;
import outcome.LogEvent;

public final class LogConsumer implements Consumer2 {
    @Override
    public final void apply(Object logEvent) {
        Logger.emit((LogEvent) logEvent);
    }
}
