/*
 * Stores offline meter readings in the OfflineMeterReadingEntity table and returns every operation
 * as a lazily run RxJava type. Writes and deletes are delegated to package callables that read
 * this DAO's public database and adapter fields, each running its statement in a transaction when
 * subscribed. Nothing here selects a thread, so the work happens on the subscribing thread.
 * Reading returns a Single of all rows, built from a fresh pooled query that
 * LoadOfflineMeterReadingsCallable maps and later releases.
 */
package app.database.dao;

import androidx.lifecycle.i0_2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import offline.meter.OfflineMeterReadingEntity;

final public class OfflineMeterReadingDao implements ReadingStore {
    /**
     * Public so the callables in this package can open transactions and reach the shared
     * statements.
     */
    public final RoomDatabase database;
    public final DeleteAllAdapter deleteAllAdapter;
    public final DeleteByMeterReadingIdAdapter deleteByMeterReadingIdAdapter;
    public final OfflineMeterReadingInsertAdapter insertAdapter;

    public OfflineMeterReadingDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new OfflineMeterReadingInsertAdapter(roomDatabase);
        this.deleteAllAdapter = new DeleteAllAdapter(roomDatabase);
        this.deleteByMeterReadingIdAdapter = new DeleteByMeterReadingIdAdapter(roomDatabase);
    }

    @Override
    public Completable clearAll() {
        return Completable.fromCallable(new DeleteAllOfflineMeterReadingsCallable(this));
    }

    /**
     * The id is matched with LIKE against meterReadingId, so one call may remove several rows.
     */
    @Override
    public Completable deleteById(String id) {
        return Completable.fromCallable(new DeleteOfflineMeterReadingCallable(this, id));
    }

    @Override
    public Single<List<OfflineMeterReadingEntity>> observeAll() {
        // No arguments are bound; a new pooled query is acquired on every call, and ownership
        // passes to the callable, which releases it when finalized.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM OfflineMeterReadingEntity", 0);
        LoadOfflineMeterReadingsCallable callable = new LoadOfflineMeterReadingsCallable(this, statement);
        // RxRoom.createSingle runs the callable on subscription; since the list is never null, an
        // empty table emits an empty list rather than an error.
        return RxRoom.createSingle(callable);
    }

    @Override
    public Completable insert(OfflineMeterReadingEntity entity) {
        return Completable.fromCallable(new InsertOfflineMeterReadingCallable(this, entity));
    }

    /**
     * Binds positions 1 to 3 in createQuery's column order; a null json or meterReadingId binds
     * NULL.
     */
    public static final class OfflineMeterReadingInsertAdapter extends EntityInsertionAdapter<OfflineMeterReadingEntity> {
        public OfflineMeterReadingInsertAdapter(RoomDatabase database2) {
            super(database2);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, OfflineMeterReadingEntity offlineMeterReadingEntity) {
            Long createdAt = i0_2.C(offlineMeterReadingEntity.getCreatedAt());
            if (createdAt == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, createdAt.longValue());
            }
            if (offlineMeterReadingEntity.getJson() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, offlineMeterReadingEntity.getJson());
            }
            if (offlineMeterReadingEntity.getMeterReadingId() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, offlineMeterReadingEntity.getMeterReadingId());
            }
        }

        @Override
        public String createQuery() {
            // OR REPLACE lets a reading with an existing unique key overwrite the stored row, so
            // saving the same reading again does not throw.
            return "INSERT OR REPLACE INTO `OfflineMeterReadingEntity` (`createdAt`,`json`,`meterReadingId`) VALUES (?,?,?)";
        }
    }

    public static final class DeleteAllAdapter extends SharedSQLiteStatement {
        public DeleteAllAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM OfflineMeterReadingEntity";
        }
    }

    public static final class DeleteByMeterReadingIdAdapter extends SharedSQLiteStatement {
        public DeleteByMeterReadingIdAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            // One placeholder, bound with the reading id by DeleteOfflineMeterReadingCallable.
            return "DELETE FROM OfflineMeterReadingEntity WHERE OfflineMeterReadingEntity.meterReadingId LIKE ?";
        }
    }
}
