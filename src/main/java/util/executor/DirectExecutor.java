/*
 * An Executor that runs each task inside execute itself, so execute returns only after the task
 * finishes and any exception it throws reaches the caller.
 */
package util.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public final int mode;

    public DirectExecutor(final int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(final Runnable command) {
        // Every mode runs the task on the calling thread
        switch (mode) {
            case 0:
                command.run();
                return;
            default:
                command.run();
                return;
        }
    }
}
