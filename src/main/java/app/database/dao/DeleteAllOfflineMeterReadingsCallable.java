/*
 * Runs the delete-all statement of OfflineMeterReadingDao inside a transaction each time the
 * Completable from clearAll is subscribed.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllOfflineMeterReadingsCallable implements Callable<Void> {
    public final OfflineMeterReadingDao dao;

    public DeleteAllOfflineMeterReadingsCallable(OfflineMeterReadingDao offlineMeterReadingDao) {
        this.dao = offlineMeterReadingDao;
    }

    @Override
    public Void call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteAllAdapter.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // The null return only satisfies Callable<Void>; Completable.fromCallable ignores the
            // value and completes.
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllAdapter.release(statement);
        }
    }
}
