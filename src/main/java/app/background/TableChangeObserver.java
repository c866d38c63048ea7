/*
 * Forwards each Room invalidation of the watched tables to an Observable emitter as one change
 * signal, dropping the set of changed table names.
 */
package app.background;

import androidx.room.InvalidationTracker;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Set;




public final class TableChangeObserver extends InvalidationTracker.Observer {
    public final ObservableEmitter emitter;

    public TableChangeObserver(String[] strArr, ObservableEmitter emitter) {
        super(strArr);
        this.emitter = emitter;
    }

    @Override
    public final void a(Set<String> set) {
        ((ObservableEmitter) this.emitter).b(ChangeSignal.INSTANCE);
    }
}
