// Stand-in for Urban Airship's CancelableOperation (shrunk package le; Airship is not served): an
// operation that can be cancelled before it completes.
package le;

public class CancelableOperation {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
