/*
 * Room database implementation that stores cached API request and response pairs in one table,
 * CachedResponse. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and
 * validates that table and passes open and create events on to the registered callbacks. The
 * invalidation tracker watches the same table, and getCacheDao lazily builds a single
 * ResponseCacheDao_Impl that every caller shares. clearAllTables works through the same open
 * helper on a background thread.
 */
package com.bravara.zuhauseplus.data.appapi.cache;

import app.cache2.CacheDao;
import app.cache2.ResponseCacheDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ApiCacheDatabase_Impl extends ApiCacheDatabase {

    /**
     * Starts null and is set at most once under the lock in getCacheDao; volatile lets the
     * unlocked fast-path read see a DAO that another thread fully built.
     */
    public volatile ResponseCacheDao_Impl cacheDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views, so observers are told only
        // about writes to CachedResponse.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "CachedResponse");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 2. The first hash passed after it must match
        // the value that createAllTables writes into room_master_table, because RoomOpenHelper
        // compares them on each open.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The key joins URL, method and body JSON, so headers are not part of it. Two
                // requests that differ only in headers map to one row, and an insert may replace
                // the older row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CachedResponse` (`requestUrl` TEXT NOT NULL, `requestMethod` TEXT NOT NULL, `requestHeaders` TEXT NOT NULL, `requestBodyJson` TEXT NOT NULL, `responseBodyJson` TEXT NOT NULL, `receivedAt` INTEGER NOT NULL, PRIMARY KEY(`requestUrl`, `requestMethod`, `requestBodyJson`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58f70155782bb60b99d908d4a8adcf70')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the data table is dropped here; room_master_table stays in place.
                db.execSQL("DROP TABLE IF EXISTS `CachedResponse`");
                List<? extends RoomDatabase.Callback> list = ApiCacheDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ApiCacheDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = ApiCacheDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ApiCacheDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before the invalidation tracker starts and before the registered callbacks
                // receive it.
                ApiCacheDatabase_Impl.this.mDatabase = db;
                // The tracker is started only once mDatabase holds the freshly opened handle,
                // because it needs an open database to set itself up.
                ApiCacheDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = ApiCacheDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ApiCacheDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Room drops its FTS sync triggers before a migration. This schema declares no FTS
                // table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column takes a name, SQL type, not-null flag, primary-key position and
                // default value; a position of 0 means the column is outside the key. Here
                // requestUrl is 1, requestMethod 2 and requestBodyJson 3, which matches the
                // PRIMARY KEY order in createAllTables.
                HashMap<String, TableInfo.Column> map = new HashMap<String, TableInfo.Column>(6);
                map.put("requestUrl", new TableInfo.Column("requestUrl", "TEXT", true, 1, null, 1));
                map.put("requestMethod", new TableInfo.Column("requestMethod", "TEXT", true, 2, null, 1));
                map.put("requestHeaders", new TableInfo.Column("requestHeaders", "TEXT", true, 0, null, 1));
                map.put("requestBodyJson", new TableInfo.Column("requestBodyJson", "TEXT", true, 3, null, 1));
                map.put("responseBodyJson", new TableInfo.Column("responseBodyJson", "TEXT", true, 0, null, 1));
                map.put("receivedAt", new TableInfo.Column("receivedAt", "INTEGER", true, 0, null, 1));
                // The expected table has no foreign keys and no indices. TableInfo.read loads the
                // real table from SQLite so the two can be compared.
                TableInfo expected = new TableInfo("CachedResponse", map, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo found = TableInfo.read(db, "CachedResponse");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch the message lists both the expected and the found table, which
                // makes schema drift visible when Room reports the failure.
                return new RoomOpenHelper.ValidationResult(false, "CachedResponse(com.bravara.zuhauseplus.data.appapi.cache.CachedResponse).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "58f70155782bb60b99d908d4a8adcf70", "79011c27eee9cb79142b120346ed9412");
        // The helper reuses the context and file name from the Room configuration and gets this
        // RoomOpenHelper as its callback, so the delegate above runs on create, open and
        // migration.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /**
     * Empties the table in one transaction, then checkpoints the write-ahead log and, outside a
     * transaction, vacuums the file.
     */
    @Override
    public final void clearAllTables() {
        // Rejects calls made on the main thread, because the delete and VACUUM can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `CachedResponse`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in the finally block, so the checkpoint happens even if the DELETE failed.
            // The cursor is closed at once because only the side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If the caller still holds an outer
            // transaction after endTransaction, the vacuum is skipped.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO requires no type converters, so its entry is an empty list.
        HashMap map = new HashMap();
        map.put(CacheDao.class, Collections.emptyList());
        return map;
    }

    @Override // com.bravara.zuhauseplus.data.appapi.cache.ApiCacheDatabase
    public final CacheDao getCacheDao() {
        ResponseCacheDao_Impl responseCacheDao_Impl;
        // Fast path without the lock. Inside synchronized the field is checked again, so two
        // racing threads still create only one DAO.
        if (this.cacheDao != null) {
            return this.cacheDao;
        }
        synchronized (this) {
            if (this.cacheDao == null) {
                this.cacheDao = new ResponseCacheDao_Impl(this);
            }
            responseCacheDao_Impl = this.cacheDao;
        }
        return responseCacheDao_Impl;
    }
}
