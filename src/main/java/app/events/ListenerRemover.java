/*
 * Handle returned when a listener is registered with OptOutManager; apply removes the last
 * matching entry from the shared listener list while holding the shared lock.
 */
package app.events;

import functions.Consumer2;
import callback.Removable;

public final class ListenerRemover implements Removable
{
    public final Consumer2 listener;
    
    public ListenerRemover(final Consumer2 listener) {
        this.listener = listener;
    }
    
    @Override
    public final void apply() {
        synchronized (OptOutManager.lock) {
            OptOutManager.listeners.remove(OptOutManager.listeners.lastIndexOf(listener));
        }
    }
}
