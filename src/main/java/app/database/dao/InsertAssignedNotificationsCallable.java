package app.database.dao;

import app.notification2.AssignedNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes a batch of assigned notifications for AssignedNotificationDao.saveAll in a single
 * transaction.
 */
public final class InsertAssignedNotificationsCallable implements Callable<Void> {
    public final AssignedNotificationDao dao;
    public final List<AssignedNotification> list;

    public InsertAssignedNotificationsCallable(AssignedNotificationDao assignedNotificationDao, ArrayList<AssignedNotification> arrayList) {
        this.dao = assignedNotificationDao;
        this.list = arrayList;
    }

    @Override
    public Void call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // Each element is bound and executed in turn; the first conflicting row throws, and
            // because setTransactionSuccessful is then skipped, rows already written in this batch
            // are rolled back too.
            this.dao.insertAdapter.insert(list);
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
