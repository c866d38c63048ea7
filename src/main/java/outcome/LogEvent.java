// Stand-in for the Quatato feedback SDK's log event (the SDK is not served): a coded message that
// the logger writes at the event's level (error codes, log messages).
package outcome;

public interface LogEvent {
    /** One of the logger's levels, such as app.data.Logger.ERROR. */
    String getLevel();
}
