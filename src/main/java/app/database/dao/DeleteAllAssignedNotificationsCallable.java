/*
 * Performs the deferred delete-all behind AssignedNotificationDao.deleteAll, running the DAO's
 * shared statement inside a transaction when the Completable is subscribed.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllAssignedNotificationsCallable implements Callable<Void> {
    public final AssignedNotificationDao dao;

    public DeleteAllAssignedNotificationsCallable(AssignedNotificationDao assignedNotificationDao) {
        this.dao = assignedNotificationDao;
    }

    @Override
    public Void call() throws Exception {
        SupportSQLiteStatement acquire = this.dao.deleteAllAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
            // Released after the transaction ends, including when the delete throws, so the shared
            // statement can be handed out again.
            this.dao.deleteAllAdapter.release(acquire);
        }
    }
}
