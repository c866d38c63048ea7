/*
 * Stores, reads and deletes assigned notification rows in the assigned_notification table through
 * Room, and returns every operation as an RxJava type that does nothing until subscribed. Writes
 * and deletes are handed to small Callable classes that reach back into this DAO's public database
 * and statement fields, so those fields are state shared between the DAO and the callables. The
 * three statement objects are built once in the constructor and reused by every call. Reads build
 * a fresh query per call and map each cursor row into an AssignedNotification, turning stored
 * epoch milliseconds back into Instant values and a NULL type into 0.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.notification2.AssignedNotification;
import converter.NotificationTypeConverter;

final public class AssignedNotificationDao implements ReadingSource {
    /**
     * Public so the callables in this package can open and end transactions on it; the same
     * instance is passed to every adapter.
     */
    public final RoomDatabase database;
    /**
     * Each adapter keeps one reusable compiled statement that is acquired, bound, executed and
     * released per use, so every acquire must be paired with a release in a finally block or the
     * statement is not handed out again.
     */
    public final DeleteAllAdapter deleteAllAdapter;
    public final DeleteByContractAdapter deleteByContractAdapter;
    public final AssignedNotificationInsertAdapter insertAdapter;

    public AssignedNotificationDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AssignedNotificationInsertAdapter(database);
        this.deleteByContractAdapter = new DeleteByContractAdapter(database);
        this.deleteAllAdapter = new DeleteAllAdapter(database);
    }

    /**
     * Deletes every row in one transaction when subscribed; no scheduler is applied here, so the
     * work runs on whichever thread subscribes.
     */
    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new DeleteAllAssignedNotificationsCallable(this));
    }

    /**
     * The argument is matched against contract_number, so every notification of that contract is
     * removed, not a single row by id; a null argument binds NULL, and contract_number = NULL is
     * never true in SQL, so nothing is deleted.
     */
    @Override
    public Completable deleteById(String contractNumber) {
        return Completable.fromCallable(new DeleteAssignedNotificationsByContractCallable(this, contractNumber));
    }

    @Override
    public Observable<List<AssignedNotification>> loadReadings(String contractNumber) {
        // A pooled query with one argument slot is acquired per call and released only in the
        // callable's finalize, so it stays bound to this contract number for as long as the
        // returned Observable keeps the callable alive.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM `assigned_notification` WHERE `contract_number` = ?", 1);
        if (contractNumber == null) sqlQuery.bindNull(1);
        else sqlQuery.bindString(1, contractNumber);

        RoomSQLiteQuery statement = sqlQuery;
        RoomDatabase roomDatabase = database;
        // Only this table is watched, so changes to any other table never cause this query to run
        // again.
        final String[] strArr = {"assigned_notification"};
        Callable<List<AssignedNotification>> callable = new Callable<List<AssignedNotification>>() {
            @Override
            protected final void finalize() {
                statement.release();
            }

            @Override
            public List<AssignedNotification> call() throws Exception {
                // Runs once per emission; the cursor is closed in finally even when a column
                // lookup below throws.
                Cursor query = database.query(statement);
                try {
                    // Each lookup throws IllegalArgumentException if the column is absent from the
                    // result, so a renamed column fails the whole load instead of yielding null
                    // fields.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "link_text");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "link_target");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "valid_from");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "valid_to");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "contract_number");
                    // Presized to the row count; an empty result still produces an empty list,
                    // which is emitted like any other.
                    ArrayList<AssignedNotification> arrayList = new ArrayList<AssignedNotification>(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);

                        // The stored type value indexes the table of type values; 0 stands for no type
                        Integer valueOf = query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2));
                        // A NULL type column leaves 0, the same value the insert adapter writes as
                        // NULL, so a type of 0 survives a save and reload unchanged.
                        int i = 0;
                        if (valueOf != null) {
                            int intValue = valueOf.intValue();
                            i = NotificationTypeConverter.fromDatabaseValue(intValue);
                        }

                        String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);

                        Instant instant = null;
                        // valid_from and valid_to hold epoch milliseconds; for example 1500
                        // becomes the Instant one and a half seconds after the epoch, and NULL
                        // stays null.
                        Long valueOf3 = query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7));
                        Instant instant2 = valueOf3 != null ? Instant.ofEpochMilli(valueOf3.longValue()) : null;
                        Long valueOf5 = query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8));

                        if (valueOf5 != null) {
                            instant = Instant.ofEpochMilli(valueOf5.longValue());
                        }

                        // The constructor takes four String arguments in a row, so swapping two of
                        // them here would still compile but silently exchange the fields; the
                        // order follows the table's column order.
                        arrayList.add(new AssignedNotification(j, i, string, string2, string3, string4, instant2, instant, query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        };

        // Subscription, unsubscription and delivery all use one scheduler built from the
        // database's query executor; the query runs again whenever the table changes.
        return RxRoom.createObservable(roomDatabase, false, strArr, callable);
    }

    /**
     * All rows go through one transaction in the callable, so a conflict on any row rolls back the
     * whole batch.
     */
    @Override
    public Completable saveAll(ArrayList<AssignedNotification> arrayList) {
        return Completable.fromCallable(new InsertAssignedNotificationsCallable(this, arrayList));
    }

    /**
     * Bind positions 1 to 9 follow the column list in createQuery; changing the column list means
     * renumbering every later bind.
     */
    public static final class AssignedNotificationInsertAdapter extends EntityInsertionAdapter<AssignedNotification> {
        public AssignedNotificationInsertAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, AssignedNotification assignedNotification) {
            Long l = null;
            // id is primitive and always bound; nullif in the statement then turns an id of 0 into
            // NULL.
            supportSQLiteStatement.bindLong(1, assignedNotification.getId());

            // A type of 0 is written as NULL without calling the converter; any other type is
            // stored as the converter's result, bound as a long.
            Integer valueOf = assignedNotification.getType() != 0 ? NotificationTypeConverter.toDatabaseValue(assignedNotification.getType()) : null;
            if (valueOf == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindLong(2, valueOf.intValue());
            }

            if (assignedNotification.getTitle() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, assignedNotification.getTitle());
            }

            if (assignedNotification.getDescription() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, assignedNotification.getDescription());
            }

            if (assignedNotification.getLinkText() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, assignedNotification.getLinkText());
            }

            if (assignedNotification.getLinkTarget() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, assignedNotification.getLinkTarget());
            }

            // Instants are stored as epoch milliseconds, so anything finer than a millisecond is
            // dropped; a null instant binds NULL.
            Instant instant = assignedNotification.getValidFrom();

            Long valueOf2 = null;
            if (instant != null) {
                l = Long.valueOf(instant.toEpochMilli());
            }

            if (l == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindLong(7, l.longValue());
            }

            Instant instant2 = assignedNotification.getValidTo();

            if (instant2 != null) {
                valueOf2 = Long.valueOf(instant2.toEpochMilli());
            }

            if (valueOf2 == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindLong(8, valueOf2.longValue());
            }

            if (assignedNotification.getContractNumber() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, assignedNotification.getContractNumber());
            }
        }

        @Override
        public String createQuery() {
            // OR ABORT makes a row that breaks a uniqueness constraint throw
            // SQLiteConstraintException and undo that statement; nullif(?, 0) stores an id of 0 as
            // NULL, which SQLite replaces with a new rowid when id is the integer primary key.
            return "INSERT OR ABORT INTO `assigned_notification` (`id`,`type`,`title`,`description`,`link_text`,`link_target`,`valid_from`,`valid_to`,`contract_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * One placeholder, bound with the contract number by the delete callable before it executes.
     */
    public static final class DeleteByContractAdapter extends SharedSQLiteStatement {
        public DeleteByContractAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `assigned_notification` WHERE `contract_number` = ?";
        }
    }

    /**
     * No placeholders, so the statement can run exactly as acquired.
     */
    public static final class DeleteAllAdapter extends SharedSQLiteStatement {
        public DeleteAllAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `assigned_notification`";
        }
    }
}
