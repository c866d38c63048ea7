/*
 * Runnable with an empty run, for use where a no-op action is required.
 */
package dialog.handlers;

public final class OutdatedReadingsRunnable implements Runnable {
    @Override
    public final void run() {
        // Intentionally does nothing
    }
}
