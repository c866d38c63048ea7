package app.background;

import app.notification.RoomScheduledNotificationRepository;
import app.notification.ScheduledNotificationEntity;

import kn.e_2;
import kn.q_2;

import l2.r_2;

import wn.a0_2;

import z9.k_2;

/**
 * One holder for three callbacks. Each method casts first and second to its own types, so an
 * instance serves only the method it was built for.
 */
public final class NotificationScheduler implements q_2, e_2, ba.a_2.a_3 {
    public final Object first;
    public final Object second;

    public NotificationScheduler(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void b(sn.b_2.a_2 emitter) {
        RoomScheduledNotificationRepository roomScheduledNotificationRepository = (RoomScheduledNotificationRepository) this.first;
        ScheduledNotificationEntity scheduledNotificationEntity = (ScheduledNotificationEntity) this.second;
        // A disposed subscriber gets no insert and no completion.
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
    public final void e(a0_2.a_2 emitter) {
        String[] tables = (String[]) this.first;
        r_2 database = (r_2) this.second;
        // Registers before emitting, so table changes after the first signal are not missed.
        TableChangeObserver tableChangeObserver = new TableChangeObserver(tables, emitter);
        database.d.a(tableChangeObserver);
        // Unregisters the observer when the subscriber is disposed.
        nn.c_2.k(emitter, new ln.a_2(new ObserverRemover(database, tableChangeObserver)));
        // Emits once at once so subscribers get a value without waiting for a table change.
        emitter.b(ChangeSignal.INSTANCE);
    }

    @Override
    public final Object execute() {
        k_2 owner = (k_2) this.first;
        owner.c.g((Iterable) this.second);
        // Returns no value.
        return null;
    }
}
