/*
 * Defines a Room database with one table, scheduled_notifications, and its single store.
 * createOpenHelper wraps a RoomOpenHelper delegate at schema version 5 into the SQLite helper from
 * the configuration. That delegate creates the tables, checks an existing table's shape against
 * the expected columns, and on open stores the handle and starts the invalidation tracker before
 * the callbacks run. The invalidation tracker watches the same single table. notificationDao hands
 * every caller one shared NotificationDao per database instance.
 */
package com.bravara.zuhauseplus.data.notification;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.notification.NotificationDao;
import app.notification.ScheduledNotificationStore;




@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationSystemDatabase_Impl extends NotificationSystemDatabase {
  // This is written only under the lock in notificationDao. It is volatile so that a thread
  // reading it outside the lock sees a fully built instance.
  public volatile NotificationDao _notificationDao;

  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The first hash passed after the delegate must equal the one written into room_master_table
    // in createAllTables. RoomOpenHelper compares the two when it opens an existing file.
    final androidx.room.RoomOpenHelper _openHelper = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(5) {
      @Override
      public final void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // These columns, their types and NOT NULL flags must match the expected columns built in
        // onValidateSchema; any difference makes that check fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_notifications` (`id` INTEGER NOT NULL, `scheduleTime` TEXT NOT NULL, `notification` TEXT NOT NULL, `notificationDataProviderName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps one row under the fixed id 42, and INSERT OR REPLACE overwrites
        // that row rather than adding a second.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbbd5c0be33b81a565c923d2107bf097')");
      }

      @Override
      public final void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only the notifications table is dropped here; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `scheduled_notifications`");
        final List<? extends RoomDatabase.Callback> _callbacks = NotificationSystemDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public final void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // mCallbacks is null when no callbacks were registered, so each loop in the delegate
        // checks for it first.
        final List<? extends RoomDatabase.Callback> _callbacks = NotificationSystemDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The field is set before the invalidation tracker starts and the callbacks run, so both
        // already see the open handle.
        NotificationSystemDatabase_Impl.this.mDatabase = db;
        NotificationSystemDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = NotificationSystemDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public final void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Any full-text-search sync triggers are removed before migrations alter tables, so they
        // cannot fire during the change.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsScheduledNotifications = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        // The fourth argument is the column's position in the primary key: 1 for id, and 0 for the
        // three columns outside it.
        _columnsScheduledNotifications.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsScheduledNotifications.put("scheduleTime", new androidx.room.util.TableInfo.Column("scheduleTime", "TEXT", true, 0, null, 1));
        _columnsScheduledNotifications.put("notification", new androidx.room.util.TableInfo.Column("notification", "TEXT", true, 0, null, 1));
        _columnsScheduledNotifications.put("notificationDataProviderName", new androidx.room.util.TableInfo.Column("notificationDataProviderName", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysScheduledNotifications = new HashSet<>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesScheduledNotifications = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoScheduledNotifications = new androidx.room.util.TableInfo("scheduled_notifications", _columnsScheduledNotifications, _foreignKeysScheduledNotifications, _indicesScheduledNotifications);
        // The expected table info, with empty foreign-key and index sets, must equal what is read
        // from the open file for validation to pass.
        final androidx.room.util.TableInfo _existingScheduledNotifications = androidx.room.util.TableInfo.read(db, "scheduled_notifications");
        if (!_infoScheduledNotifications.equals(_existingScheduledNotifications)) {
          // The failure message names the table and its entity and prints both the expected and
          // the found schema, so a mismatch can be diagnosed from the error.
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "scheduled_notifications(com.bravara.zuhauseplus.data.notification.ScheduledNotificationEntity).\n"
                  + " Expected:\n" + _infoScheduledNotifications + "\n"
                  + " Found:\n" + _existingScheduledNotifications);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fbbd5c0be33b81a565c923d2107bf097", "4474abb0a1b2e8ca84ddb7811bc2ee4e");
    final Context _context = config.context;
    // The open helper is set as the callback, so the SQLite create, upgrade and open events reach
    // the delegate above. A null config.name gives an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text-search shadow tables and no views, so
    // only the named table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scheduled_notifications");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ScheduledNotificationStore is registered with an empty list because it needs no type
    // converters.
    _typeConvertersMap.put(ScheduledNotificationStore.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Empties the table in one transaction, then checkpoints the write-ahead log and, outside a
   * transaction, vacuums the file.
   */
  @Override
  public final void clearAllTables() {
    // The call is rejected when made from the main thread.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `scheduled_notifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so the checkpoint happens even when the delete throws and the
      // transaction is rolled back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer one, the vacuum
      // is skipped and the rows are deleted without compacting the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final ScheduledNotificationStore notificationDao() {
    // The fast path reads the volatile field without locking. The second null check inside the
    // lock stops two racing threads from each creating a NotificationDao.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao(this);
        }
        return _notificationDao;
      }
    }
  }
}
