/*
 * Holds a single LogEvent, assigned once at construction, as its error.
 */
package result;

import outcome.LogEvent;

public final class Failure<T extends Exception> {
    
    public final LogEvent error;
    
    public Failure(LogEvent logEvent) {
        error = logEvent;
    }
}
