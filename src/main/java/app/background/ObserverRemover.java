/*
 * Unregisters a table-change observer from the Room database's invalidation tracker when run, and
 * serves as the disposal action for the subscription that registered it.
 */
package app.background;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import app.util.throwing.a_2;

public final class ObserverRemover implements a_2 {
    public final RoomDatabase database;
    public final InvalidationTracker.Observer observer;

    public ObserverRemover(RoomDatabase database, TableChangeObserver observer) {
        this.database = database;
        this.observer = observer;
    }

    @Override
    public final void run() {
        this.database.d.c(this.observer);
    }
}
