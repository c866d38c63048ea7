/*
 * Deletes offline meter readings by meterReadingId for OfflineMeterReadingDao.deleteById, with one
 * transaction per subscription.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteOfflineMeterReadingCallable implements Callable<Void> {
    public final OfflineMeterReadingDao dao;
    public final String meterReadingId;

    public DeleteOfflineMeterReadingCallable(OfflineMeterReadingDao offlineMeterReadingDao, String str) {
        this.dao = offlineMeterReadingDao;
        this.meterReadingId = str;
    }

    @Override
    public Void call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteByMeterReadingIdAdapter.acquire();
        // The id is used as a LIKE pattern, so % or _ in it widen the match to several rows; null
        // binds NULL, which matches none.
        if (this.meterReadingId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.meterReadingId);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            // Ends the transaction first and then returns the shared statement, on success and
            // failure alike.
            this.dao.database.endTransaction();
            this.dao.deleteByMeterReadingIdAdapter.release(statement);
        }
    }
}
