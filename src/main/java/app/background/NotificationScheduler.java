/*
 * Holds two untyped objects whose meaning depends on which callback runs. As a Completable source
 * it inserts a scheduled notification through the repository's DAO, then completes or reports the
 * error. As an Observable source it registers a table-change observer on a Room database, arranges
 * its removal on disposal and emits one initial change signal. As the third callback it passes the
 * second object, as an Iterable, to a method on the first object's field c.
 */
package app.background;

import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import app.notification.RoomScheduledNotificationRepository;
import app.notification.ScheduledNotificationEntity;

import z9.k_2;

public final class NotificationScheduler implements ObservableOnSubscribe, CompletableOnSubscribe, ba.a_2.a_3 {
    /**
     * Both fields are cast per callback, so the constructor pair must match the callback used or a
     * ClassCastException follows.
     */
    public final Object first;
    public final Object second;

    public NotificationScheduler(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void b(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        RoomScheduledNotificationRepository roomScheduledNotificationRepository = (RoomScheduledNotificationRepository) this.first;
        ScheduledNotificationEntity scheduledNotificationEntity = (ScheduledNotificationEntity) this.second;
        // A subscriber that already disposed gets no insert and no completion.
        if (emitter.isDisposed()) {
            return;
        }
        try {
            roomScheduledNotificationRepository.database.scheduledNotificationDao().insert(scheduledNotificationEntity);
            emitter.a();
        } catch (Exception e) {
            emitter.b(e);
        }
    }

    @Override
    public final void e(ObservableEmitter emitter) {
        String[] tables = (String[]) this.first;
        RoomDatabase database = (RoomDatabase) this.second;
        TableChangeObserver tableChangeObserver = new TableChangeObserver(tables, emitter);
        database.d.a(tableChangeObserver);
        // The disposable is set before the first emission so that disposing at any point
        // unregisters the observer from the tracker.
        io.reactivex.rxjava3.internal.disposables.DisposableHelper.set(emitter, new ln.a_2(new ObserverRemover(database, tableChangeObserver)));
        // Subscribers receive one signal at once, before any table has changed.
        emitter.b(ChangeSignal.INSTANCE);
    }

    @Override
    public final Object execute() {
        k_2 owner = (k_2) this.first;
        owner.c.g((Iterable) this.second);
        return null;
    }
}
