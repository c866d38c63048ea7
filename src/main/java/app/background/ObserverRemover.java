package app.background;

import l2.k_2;
import l2.r_2;

import app.util.throwing.a_2;

/**
 * Disposal action that detaches the observer registered for a table-change stream.
 */
public final class ObserverRemover implements a_2 {
    public final r_2 database;
    public final k_2.c_2 observer;

    public ObserverRemover(r_2 database, TableChangeObserver observer) {
        this.database = database;
        this.observer = observer;
    }

    @Override
    public final void run() {
        this.database.d.c(this.observer);
    }
}
