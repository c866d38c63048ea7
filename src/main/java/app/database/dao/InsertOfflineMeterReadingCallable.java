/*
 * Inserts one offline meter reading for OfflineMeterReadingDao.insert, wrapped in a transaction.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import offline.meter.OfflineMeterReadingEntity;

public final class InsertOfflineMeterReadingCallable implements Callable<Void> {
    public final OfflineMeterReadingDao dao;
    public final OfflineMeterReadingEntity reading;

    public InsertOfflineMeterReadingCallable(OfflineMeterReadingDao offlineMeterReadingDao, OfflineMeterReadingEntity offlineMeterReadingEntity) {
        this.dao = offlineMeterReadingDao;
        this.reading = offlineMeterReadingEntity;
    }

    @Override
    public Void call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // The adapter's OR REPLACE statement overwrites a row that clashes on a unique key
            // instead of failing.
            this.dao.insertAdapter.insert(reading);
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
