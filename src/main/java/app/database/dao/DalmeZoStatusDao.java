/*
 * Reads and writes two Room tables, DalmeZoStatusEntity and DalmeZoStatusPendingProcessingEntity,
 * mixing blocking methods with lazily run RxJava Singles. Each blocking write or delete first
 * calls assertNotMainThread and then runs inside its own transaction, so callers must be on a
 * background thread. Lookups match one string against two columns with LIKE and return at most one
 * row, leaving row mapping to separate callables. The pending-processing adapter flattens an
 * entity with thirty-one fields into one row, storing the contract type as a string key, the
 * status code as an ordinal and booleans as 0 or 1. All statement objects are created once in the
 * constructor and shared by every call.
 */
package app.database.dao;

import androidx.lifecycle.i0_2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.ContractTypeEntity;
import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.DalmeZoStatusCodeEntity;

import io.reactivex.rxjava3.core.Single;

import app.weldeno.DalmeZoStatusEntity;
import app.weldeno.DalmeZoStatusPendingProcessingEntity;

final public class DalmeZoStatusDao implements ReadingDao {
    /**
     * Each statement adapter is shared across calls; acquire and release stay paired in finally
     * blocks so the compiled statement becomes usable again after every call, failed or not.
     */
    public final RoomDatabase database;
    public final DeleteAllAdapter deleteAllAdapter;
    public final DeleteByContractAdapter deleteByContractAdapter;
    public final StatusInsertAdapter statusInsertAdapter;
    public final PendingProcessingInsertAdapter pendingProcessingInsertAdapter;

    public DalmeZoStatusDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.pendingProcessingInsertAdapter = new PendingProcessingInsertAdapter(roomDatabase);
        this.statusInsertAdapter = new StatusInsertAdapter(roomDatabase);
        this.deleteAllAdapter = new DeleteAllAdapter(roomDatabase);
        this.deleteByContractAdapter = new DeleteByContractAdapter(roomDatabase);
    }

    /**
     * Removes every DalmeZoStatusEntity row; the pending-processing table is left untouched.
     */
    @Override
    public void clearAll() {
        this.database.assertNotMainThread();
        // Acquired before the transaction and released after endTransaction in the finally, so the
        // shared statement is returned even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this call endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(acquire);
        }
    }

    /**
     * Removes DalmeZoStatusEntity rows whose contractAccountNumber or orderId matches the argument
     * under LIKE, so one value can address a row by either key, and % or _ in it act as wildcards.
     * A null argument binds NULL to both slots, and LIKE NULL matches no row.
     */
    @Override
    public void deleteById(String contractOrder) {
        database.assertNotMainThread();
        SupportSQLiteStatement acquire = this.deleteByContractAdapter.acquire();

        if (contractOrder == null) acquire.bindNull(1);
        else acquire.bindString(1, contractOrder);

        // The same value fills the second placeholder, for the orderId test.
        if (contractOrder == null) acquire.bindNull(2);
        else acquire.bindString(2, contractOrder);

        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByContractAdapter.release(acquire);
        }
    }

    /**
     * Returns the first DalmeZoStatusEntity row whose contractAccountNumber or orderId is LIKE the
     * argument, which SQLite compares without regard to ASCII case by default; with no ORDER BY,
     * SQLite decides which of several matches comes back. The query runs only when the Single is
     * subscribed.
     */
    @Override
    public Single<DalmeZoStatusEntity> observeById(String contract) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DalmeZoStatusEntity WHERE contractAccountNumber LIKE ? OR orderId LIKE ? LIMIT 1", 2);
        if (contract == null) acquire.bindNull(1);
        else acquire.bindString(1, contract);

        if (contract == null) acquire.bindNull(2);
        else acquire.bindString(2, contract);

        OrderRowCallable callable = new OrderRowCallable(this, acquire);
        return RxRoom.createSingle(callable);
    }

    /**
     * Inserts one status row inside a transaction; the statement's OR ABORT makes a conflicting
     * key throw, and the transaction is then rolled back because setTransactionSuccessful is
     * skipped.
     */
    @Override
    public void save(DalmeZoStatusEntity statusEntity) {
        database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            this.statusInsertAdapter.insert(statusEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Searches the pending-processing table, testing orderId before contractNumber, with LIMIT 1
     * and no ORDER BY, so among several matches SQLite decides which row is returned.
     */
    @Override
    public Single<DalmeZoStatusPendingProcessingEntity> observeLatest(String contract) {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM DalmeZoStatusPendingProcessingEntity WHERE orderId LIKE ?  OR contractNumber LIKE ? LIMIT 1", 2);
        if (contract == null) sqlQuery.bindNull(1);
        else sqlQuery.bindString(1, contract);

        if (contract == null) sqlQuery.bindNull(2);
        else sqlQuery.bindString(2, contract);

        DalmeZoRowCallable callable = new DalmeZoRowCallable(this, sqlQuery);
        return RxRoom.createSingle(callable);
    }

    /**
     * Binds and executes the statement by hand so it can return the rowid from executeInsert,
     * which is -1 if the insert did not happen; with OR REPLACE, a row clashing on a unique key is
     * deleted first and the new row takes its place.
     */
    @Override
    public long insertRow(DalmeZoStatusPendingProcessingEntity statusWithOrderEntity) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long executeInsert;
        try {
            PendingProcessingInsertAdapter pendingProcessingInsertAdapter = this.pendingProcessingInsertAdapter;
            SupportSQLiteStatement acquire = pendingProcessingInsertAdapter.acquire();
            try {
                pendingProcessingInsertAdapter.bind(acquire, statusWithOrderEntity);
                executeInsert = acquire.executeInsert();
            } finally {
                // Released in its own finally before the transaction ends, so a failed bind or
                // insert still returns the statement.
                pendingProcessingInsertAdapter.release(acquire);
            }
            // Reached only when the insert succeeded; an exception skips it and endTransaction
            // rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return executeInsert;
    }

    /**
     * Bind positions must match the column list in createQuery, where id is third; moving a column
     * means renumbering every later bind.
     */
    public static final class StatusInsertAdapter extends EntityInsertionAdapter<DalmeZoStatusEntity> {
        public StatusInsertAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, DalmeZoStatusEntity dalmeZoStatusEntity) {
            Long l;
            DalmeZoStatusEntity dalmeZoStatusEntity2 = dalmeZoStatusEntity;

            // Whatever i0_2.C returns for createdAt decides the first slot: null binds NULL,
            // anything else its long value.
            l = i0_2.C(dalmeZoStatusEntity2.getCreatedAt());

            if (l == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindLong(1, l.longValue());
            }

            if (dalmeZoStatusEntity2.getJson() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, dalmeZoStatusEntity2.getJson());
            }

            // id is primitive; nullif(?, 0) in the statement stores 0 as NULL, so SQLite can
            // assign the key when id is the integer primary key.
            supportSQLiteStatement.bindLong(3, dalmeZoStatusEntity2.getId());

            if (dalmeZoStatusEntity2.getOrderId() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, dalmeZoStatusEntity2.getOrderId());
            }
            if (dalmeZoStatusEntity2.getContractAccountNumber() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, dalmeZoStatusEntity2.getContractAccountNumber());
            }
        }

        @Override
        public String createQuery() {
            // OR ABORT: a constraint clash throws and undoes this statement, whereas the
            // pending-processing insert replaces the old row.
            return "INSERT OR ABORT INTO `DalmeZoStatusEntity` (`createdAt`,`json`,`id`,`orderId`,`contractAccountNumber`) VALUES (?,?,nullif(?, 0),?,?)";
        }
    }

    /**
     * Thirty-one binds, each at the position of its column in createQuery's list; positions 18 to
     * 21, 29 and 30 carry booleans as 1 or 0.
     */
    public static final class PendingProcessingInsertAdapter extends EntityInsertionAdapter<DalmeZoStatusPendingProcessingEntity> {
        public PendingProcessingInsertAdapter(RoomDatabase roomDatabase2) {
            super(roomDatabase2);
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, DalmeZoStatusPendingProcessingEntity dalmeZoStatusPendingProcessingEntity) {
            Long l;
            DalmeZoStatusPendingProcessingEntity dalmeZoStatusPendingProcessingEntity2 = dalmeZoStatusPendingProcessingEntity;
            l = i0_2.C(dalmeZoStatusPendingProcessingEntity2.getCreatedAt());

            if (l == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindLong(1, l.longValue());
            }

            Long l1 = i0_2.C(dalmeZoStatusPendingProcessingEntity2.getStartDate());

            if (l1 == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindLong(2, l1.longValue());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getProcessState() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, dalmeZoStatusPendingProcessingEntity2.getProcessState());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getContractNumber() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, dalmeZoStatusPendingProcessingEntity2.getContractNumber());
            }

            // The contract type is stored by its key; a missing or unmapped type is stored as ""
            ContractTypeEntity contractType = dalmeZoStatusPendingProcessingEntity2.getContractType();
            int i;
            if (contractType == null) {
                i = -1;
            } else {
                // The declaration order ELECTRICITY, GAS, HEAT_ELECTRICITY, UNKNOWN gives cases 1 to 4.
                i = contractType.ordinal() + 1;
            }
            // The nested conditional reads as a switch: 1 gives "strom", 2 gives "gas", 3 gives
            // "waermestrom", anything else gives ""; for example a constant with ordinal 1 gives i
            // = 2 and "gas", and null gives i = -1 and "". Column 5 therefore never receives NULL,
            // so a stored "" cannot tell a null type from an unmapped one.
            supportSQLiteStatement.bindString(5, i != 1 ? i != 2 ? i != 3 ? "" : "waermestrom" : "gas" : "strom");

            DalmeZoStatusCodeEntity statusCode = dalmeZoStatusPendingProcessingEntity2.getStatusCode();
            // The status code is stored as its enum ordinal, so reordering or inserting
            // DalmeZoStatusCodeEntity constants changes the meaning of saved rows.
            Integer valueOf = statusCode == null ? null : Integer.valueOf(statusCode.ordinal());
            // NULL here means no status code at all, kept apart from ordinal 0 of the first
            // declared constant.
            if (valueOf == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindLong(6, (long) valueOf.intValue());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getStatusTitle() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, dalmeZoStatusPendingProcessingEntity2.getStatusTitle());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getStatusText() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, dalmeZoStatusPendingProcessingEntity2.getStatusText());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getStatusDescription() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, dalmeZoStatusPendingProcessingEntity2.getStatusDescription());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getNotificationTitle() == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, dalmeZoStatusPendingProcessingEntity2.getNotificationTitle());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getNotificationBody() == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, dalmeZoStatusPendingProcessingEntity2.getNotificationBody());
            }

            // installmentValue is the only REAL value bound; a null Double binds NULL rather than
            // 0.0.
            Double d = dalmeZoStatusPendingProcessingEntity2.getInstallmentValue();
            if (d == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindDouble(12, d.doubleValue());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getButtonUrl() == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindString(13, dalmeZoStatusPendingProcessingEntity2.getButtonUrl());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getButtonText() == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindString(14, dalmeZoStatusPendingProcessingEntity2.getButtonText());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getPlusProductTitle() == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindString(15, dalmeZoStatusPendingProcessingEntity2.getPlusProductTitle());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getPlusProductDescription() == null) {
                supportSQLiteStatement.bindNull(16);
            } else {
                supportSQLiteStatement.bindString(16, dalmeZoStatusPendingProcessingEntity2.getPlusProductDescription());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getOrderId() == null) {
                supportSQLiteStatement.bindNull(17);
            } else {
                supportSQLiteStatement.bindString(17, dalmeZoStatusPendingProcessingEntity2.getOrderId());
            }

            // Primitive booleans are always bound, true as 1 and false as 0; positions 18 to 21
            // follow the four missing-flag columns in createQuery's order.
            supportSQLiteStatement.bindLong(18, dalmeZoStatusPendingProcessingEntity2.getMissingMeterNumber() ? 1 : 0);
            supportSQLiteStatement.bindLong(19, dalmeZoStatusPendingProcessingEntity2.getMissingPreviousProvider() ? 1 : 0);
            supportSQLiteStatement.bindLong(20, dalmeZoStatusPendingProcessingEntity2.getMissingCustomerId() ? 1 : 0);
            supportSQLiteStatement.bindLong(21, dalmeZoStatusPendingProcessingEntity2.getMissingMaLoId() ? 1 : 0);

            if (dalmeZoStatusPendingProcessingEntity2.getProductName() == null) {
                supportSQLiteStatement.bindNull(22);
            } else {
                supportSQLiteStatement.bindString(22, dalmeZoStatusPendingProcessingEntity2.getProductName());
            }

            // dayUntilDelivery is a primitive int widened to long, so this column is always
            // written and never NULL.
            supportSQLiteStatement.bindLong(23, (long) dalmeZoStatusPendingProcessingEntity2.getDayUntilDelivery());

            if (dalmeZoStatusPendingProcessingEntity2.getScreenTitle() == null) {
                supportSQLiteStatement.bindNull(24);
            } else {
                supportSQLiteStatement.bindString(24, dalmeZoStatusPendingProcessingEntity2.getScreenTitle());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getMeterNumber() == null) {
                supportSQLiteStatement.bindNull(25);
            } else {
                supportSQLiteStatement.bindString(25, dalmeZoStatusPendingProcessingEntity2.getMeterNumber());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getProviderName() == null) {
                supportSQLiteStatement.bindNull(26);
            } else {
                supportSQLiteStatement.bindString(26, dalmeZoStatusPendingProcessingEntity2.getProviderName());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getProviderId() == null) {
                supportSQLiteStatement.bindNull(27);
            } else {
                supportSQLiteStatement.bindString(27, dalmeZoStatusPendingProcessingEntity2.getProviderId());
            }

            if (dalmeZoStatusPendingProcessingEntity2.getCustomerId() == null) {
                supportSQLiteStatement.bindNull(28);
            } else {
                supportSQLiteStatement.bindString(28, dalmeZoStatusPendingProcessingEntity2.getCustomerId());
            }

            // Both contract flags are primitive and written as 0 or 1 alongside the string key in
            // column 5; the two are stored independently of each other.
            supportSQLiteStatement.bindLong(29, dalmeZoStatusPendingProcessingEntity2.getGasContract() ? 1 : 0);
            supportSQLiteStatement.bindLong(30, dalmeZoStatusPendingProcessingEntity2.getPowerContract() ? 1 : 0);

            if (dalmeZoStatusPendingProcessingEntity2.getMaLoId() == null) {
                supportSQLiteStatement.bindNull(31);
            } else {
                supportSQLiteStatement.bindString(31, dalmeZoStatusPendingProcessingEntity2.getMaLoId());
            }
        }

        @Override
        public String createQuery() {
            // OR REPLACE: a row clashing on any unique constraint is deleted and this one
            // inserted, so saving the same key again overwrites instead of throwing.
            return "INSERT OR REPLACE INTO `DalmeZoStatusPendingProcessingEntity` (`createdAt`,`startDate`,`processState`,`contractNumber`,`contractType`,`statusCode`,`statusTitle`,`statusText`,`statusDescription`,`notificationTitle`,`notificationBody`,`installmentValue`,`buttonUrl`,`buttonText`,`plusProductTitle`,`plusProductDescription`,`orderId`,`missingMeterNumber`,`missingPreviousProvider`,`missingCostumerId`,`missingMaloId`,`productName`,`dayUntilDelivery`,`screenTitle`,`meterNumber`,`providerName`,`providerId`,`customerId`,`gasContract`,`powerContract`,`maloId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    public static final class DeleteAllAdapter extends SharedSQLiteStatement {
        public DeleteAllAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            // Deletes only DalmeZoStatusEntity rows; the pending-processing table has no delete
            // statement here.
            return "DELETE FROM DalmeZoStatusEntity";
        }
    }

    public static final class DeleteByContractAdapter extends SharedSQLiteStatement {
        public DeleteByContractAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            // Two placeholders, both bound to the same value by deleteById.
            return "DELETE FROM DalmeZoStatusEntity WHERE contractAccountNumber LIKE ? OR orderId LIKE ?";
        }
    }
}
