/*
 * Queue of Runnables in which runNext runs the head and then sets busy. Nothing in this class
 * clears busy, so later runNext calls do nothing while it stays true.
 */
package lockscreen;

import java.util.ArrayDeque;

public final class PendingActionQueue {
    public final ArrayDeque queue = new ArrayDeque(1);
    
    public boolean busy = false;
    
    public PendingActionQueue() {
    }
    
    /**
     * Does nothing when the queue is empty or busy is true. busy is set only after run returns, so
     * a Runnable that throws leaves busy false.
     */
    public final void runNext() {
        if (!this.queue.isEmpty() && !this.busy) {
            ((Runnable) this.queue.remove()).run();
            this.busy = true;
        }
    }
}
