/*
 * Runs a query passed in by OfflineMeterReadingDao.observeAll and maps every row of its cursor to
 * an OfflineMeterReadingEntity.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.i0_2;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import offline.meter.OfflineMeterReadingEntity;

public final class LoadOfflineMeterReadingsCallable implements Callable<List<OfflineMeterReadingEntity>> {
    public final OfflineMeterReadingDao dao;
    /**
     * Owned by this callable from construction and returned to Room's query pool only in finalize,
     * so it must not be released or reused elsewhere.
     */
    public final RoomSQLiteQuery statement;

    public LoadOfflineMeterReadingsCallable(OfflineMeterReadingDao offlineMeterReadingDao, RoomSQLiteQuery sqlQuery) {
        this.dao = offlineMeterReadingDao;
        this.statement = sqlQuery;
    }

    @Override
    protected final void finalize() {
        this.statement.release();
    }

    @Override
    public List<OfflineMeterReadingEntity> call() throws Exception {
        // The cursor is closed in finally, including when a column lookup throws because a column
        // is missing.
        Cursor query = this.dao.database.query(this.statement);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "json");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "meterReadingId");
            // Presized to the row count; an empty table gives an empty list, which the Single
            // emits as a normal result.
            ArrayList<OfflineMeterReadingEntity> arrayList = new ArrayList<OfflineMeterReadingEntity>(query.getCount());
            while (query.moveToNext()) {
                // Arguments follow the column order createdAt, json, meterReadingId; i0_2.z0
                // receives the createdAt value, or null when that column is NULL.
                arrayList.add(new OfflineMeterReadingEntity(
                        i0_2.z0(query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow))),
                        query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                        query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)
                ));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
