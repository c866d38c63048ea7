/*
 * Implements the Room database that creates, drops and validates four tables, watches those same
 * tables for changes, and hands out three DAOs, each built once on first request. createOpenHelper
 * wraps a RoomOpenHelper delegate in the SQLite open helper made by the configuration's factory.
 * On each open the delegate stores the connection in mDatabase and sets up change tracking before
 * user callbacks run. The four table names recur in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a schema change must touch
 * all five together with the identity hash. Every DAO receives this database object and is created
 * under its monitor.
 */
package com.bravara.zuhauseplus.data.appdatabase;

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

import app.database.dao.AssignedNotificationDao;
import app.database.dao.DalmeZoStatusDao;
import app.database.dao.OfflineMeterReadingDao;
import app.database.dao.ReadingDao;
import app.database.dao.ReadingSource;
import app.database.dao.ReadingStore;

public final class DefaultAppDatabase_Impl extends DefaultAppDatabase {
  /**
   * Cached DAO returned by getDao; null until the first call, and volatile so a thread that reads
   * it outside the lock sees a fully constructed instance.
   */
  public volatile DalmeZoStatusDao _dalmeZoStatusDao;

  /**
   * Cached DAO returned by getMigrationDao, filled on first use under the same lock as the other
   * two fields.
   */
  public volatile AssignedNotificationDao _assignedNotificationDao;

  /**
   * Cached DAO returned by getEnergyDao, created lazily in the same lock-guarded way.
   */
  public volatile OfflineMeterReadingDao _offlineMeterReadingDao;

  /**
   * Builds the open helper. The anonymous delegate carries schema version 26 and two hash strings,
   * and Room calls its methods when the file is created, opened, migrated or checked.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first string after the delegate is the identity hash. It must stay equal to the value
    // written into room_master_table in createAllTables, because Room compares the stored value
    // against it on each open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(26) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // Every CREATE uses IF NOT EXISTS, so running it on a file that already holds a table
        // leaves that table and its rows untouched. The id column is AUTOINCREMENT, so SQLite
        // never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DalmeZoStatusEntity` (`createdAt` INTEGER, `json` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `contractAccountNumber` TEXT)");
        // orderId is the primary key, so there is at most one row per order. The NOT NULL INTEGER
        // columns match the true notNull flags in onValidateSchema, and a column added here needs
        // a matching entry there, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DalmeZoStatusPendingProcessingEntity` (`createdAt` INTEGER, `startDate` INTEGER, `processState` TEXT, `contractNumber` TEXT, `contractType` TEXT, `statusCode` INTEGER, `statusTitle` TEXT, `statusText` TEXT, `statusDescription` TEXT, `notificationTitle` TEXT, `notificationBody` TEXT, `installmentValue` REAL, `buttonUrl` TEXT, `buttonText` TEXT, `plusProductTitle` TEXT, `plusProductDescription` TEXT, `orderId` TEXT NOT NULL, `missingMeterNumber` INTEGER NOT NULL, `missingPreviousProvider` INTEGER NOT NULL, `missingCostumerId` INTEGER NOT NULL, `missingMaloId` INTEGER NOT NULL, `productName` TEXT, `dayUntilDelivery` INTEGER NOT NULL, `screenTitle` TEXT, `meterNumber` TEXT, `providerName` TEXT, `providerId` TEXT, `customerId` TEXT, `gasContract` INTEGER NOT NULL, `powerContract` INTEGER NOT NULL, `maloId` TEXT, PRIMARY KEY(`orderId`))");
        // Keyed by the meterReadingId text rather than a row id, so a second row with the same id
        // collides with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineMeterReadingEntity` (`createdAt` INTEGER, `json` TEXT, `meterReadingId` TEXT NOT NULL, PRIMARY KEY(`meterReadingId`))");
        // Only this table uses snake_case names. They must match the column names checked in
        // onValidateSchema and the table name listed in createInvalidationTracker exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assigned_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `link_text` TEXT, `link_target` TEXT, `valid_from` INTEGER, `valid_to` INTEGER, `contract_number` TEXT)");
        // Room keeps its bookkeeping in a table that holds one row under the fixed id 42.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites that single row, so after creation the stored hash equals
        // the identity hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b47e6163b39fadcd145f2da3466b5450')");
      }

      // Drops the four entity tables but leaves room_master_table in place, so its hash row
      // remains until createAllTables replaces it.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DalmeZoStatusEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DalmeZoStatusPendingProcessingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineMeterReadingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `assigned_notification`");
      }

      // Runs after the tables are created on a fresh file. The callback list is read into a local
      // once, so the null check and the loop see the same list.
      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // Assigned before the callbacks below run, so they already find the open connection on the
        // database object.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before any migration step runs on the file.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty; after migrations Room checks the resulting schema through onValidateSchema.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected shape of each table, compares it with what TableInfo.read finds in
      // the file, and stops at the first mismatch. Example: if
      // DalmeZoStatusPendingProcessingEntity lacks maloId, the first table passes, the second
      // returns false with the Expected and Found dumps, and the last two tables are never read.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity of 5 equals the column count. In each Column, the boolean marks NOT NULL
        // and the next int is the column's position in the primary key, with 0 meaning it is not
        // part of the key; only id has 1 here.
        final HashMap<String, TableInfo.Column> _columnsDalmeZoStatusEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsDalmeZoStatusEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusEntity.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusEntity.put("contractAccountNumber", new TableInfo.Column("contractAccountNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDalmeZoStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDalmeZoStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDalmeZoStatusEntity = new TableInfo("DalmeZoStatusEntity", _columnsDalmeZoStatusEntity, _foreignKeysDalmeZoStatusEntity, _indicesDalmeZoStatusEntity);
        final TableInfo _existingDalmeZoStatusEntity = TableInfo.read(db, "DalmeZoStatusEntity");
        // TableInfo equality compares the name, columns and foreign keys. A changed type,
        // nullability or key position in any one column is enough to return a failed result.
        if (!_infoDalmeZoStatusEntity.equals(_existingDalmeZoStatusEntity)) {
          // The message names the entity class and prints both the expected and the found shape,
          // and that text is what a failed open reports.
          return new RoomOpenHelper.ValidationResult(false, "DalmeZoStatusEntity(com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.DalmeZoStatusEntity).\n"
                  + " Expected:\n" + _infoDalmeZoStatusEntity + "\n"
                  + " Found:\n" + _existingDalmeZoStatusEntity);
        }
        // 31 columns, matching the count in the CREATE statement. orderId is the only column with
        // key position 1, matching PRIMARY KEY(`orderId`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsDalmeZoStatusPendingProcessingEntity = new HashMap<String, TableInfo.Column>(31);
        _columnsDalmeZoStatusPendingProcessingEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("processState", new TableInfo.Column("processState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("contractNumber", new TableInfo.Column("contractNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("contractType", new TableInfo.Column("contractType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusTitle", new TableInfo.Column("statusTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusText", new TableInfo.Column("statusText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusDescription", new TableInfo.Column("statusDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("notificationTitle", new TableInfo.Column("notificationTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("notificationBody", new TableInfo.Column("notificationBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("installmentValue", new TableInfo.Column("installmentValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("buttonUrl", new TableInfo.Column("buttonUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("plusProductTitle", new TableInfo.Column("plusProductTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("plusProductDescription", new TableInfo.Column("plusProductDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // These INTEGER columns are declared NOT NULL, hence true. Removing NOT NULL from
        // createAllTables without changing this flag makes validation fail.
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingMeterNumber", new TableInfo.Column("missingMeterNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingPreviousProvider", new TableInfo.Column("missingPreviousProvider", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingCostumerId", new TableInfo.Column("missingCostumerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingMaloId", new TableInfo.Column("missingMaloId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("dayUntilDelivery", new TableInfo.Column("dayUntilDelivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("screenTitle", new TableInfo.Column("screenTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("meterNumber", new TableInfo.Column("meterNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("providerName", new TableInfo.Column("providerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("gasContract", new TableInfo.Column("gasContract", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("powerContract", new TableInfo.Column("powerContract", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDalmeZoStatusPendingProcessingEntity.put("maloId", new TableInfo.Column("maloId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDalmeZoStatusPendingProcessingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDalmeZoStatusPendingProcessingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDalmeZoStatusPendingProcessingEntity = new TableInfo("DalmeZoStatusPendingProcessingEntity", _columnsDalmeZoStatusPendingProcessingEntity, _foreignKeysDalmeZoStatusPendingProcessingEntity, _indicesDalmeZoStatusPendingProcessingEntity);
        final TableInfo _existingDalmeZoStatusPendingProcessingEntity = TableInfo.read(db, "DalmeZoStatusPendingProcessingEntity");
        if (!_infoDalmeZoStatusPendingProcessingEntity.equals(_existingDalmeZoStatusPendingProcessingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DalmeZoStatusPendingProcessingEntity(com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.DalmeZoStatusPendingProcessingEntity).\n"
                  + " Expected:\n" + _infoDalmeZoStatusPendingProcessingEntity + "\n"
                  + " Found:\n" + _existingDalmeZoStatusPendingProcessingEntity);
        }
        // Three columns. meterReadingId has key position 1 and is NOT NULL, as in its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsOfflineMeterReadingEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineMeterReadingEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMeterReadingEntity.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMeterReadingEntity.put("meterReadingId", new TableInfo.Column("meterReadingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineMeterReadingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineMeterReadingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineMeterReadingEntity = new TableInfo("OfflineMeterReadingEntity", _columnsOfflineMeterReadingEntity, _foreignKeysOfflineMeterReadingEntity, _indicesOfflineMeterReadingEntity);
        final TableInfo _existingOfflineMeterReadingEntity = TableInfo.read(db, "OfflineMeterReadingEntity");
        if (!_infoOfflineMeterReadingEntity.equals(_existingOfflineMeterReadingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineMeterReadingEntity(com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.OfflineMeterReadingEntity).\n"
                  + " Expected:\n" + _infoOfflineMeterReadingEntity + "\n"
                  + " Found:\n" + _existingOfflineMeterReadingEntity);
        }
        // Nine columns. id and type are the only NOT NULL ones, and id alone forms the key.
        final HashMap<String, TableInfo.Column> _columnsAssignedNotification = new HashMap<String, TableInfo.Column>(9);
        _columnsAssignedNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedNotification.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedNotification.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedNotification.put("link_text", new TableInfo.Column("link_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedNotification.put("link_target", new TableInfo.Column("link_target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedNotification.put("valid_from", new TableInfo.Column("valid_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedNotification.put("valid_to", new TableInfo.Column("valid_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignedNotification.put("contract_number", new TableInfo.Column("contract_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignedNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignedNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignedNotification = new TableInfo("assigned_notification", _columnsAssignedNotification, _foreignKeysAssignedNotification, _indicesAssignedNotification);
        final TableInfo _existingAssignedNotification = TableInfo.read(db, "assigned_notification");
        if (!_infoAssignedNotification.equals(_existingAssignedNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "assigned_notification(com.bravara.zuhauseplus.data.appdatabase.model.assignednotification.AssignedNotificationEntity).\n"
                  + " Expected:\n" + _infoAssignedNotification + "\n"
                  + " Found:\n" + _existingAssignedNotification);
        }
        // Reached only when all four tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b47e6163b39fadcd145f2da3466b5450", "313ed99a9f0fc5269cbf1a2ca4a28686");
    // Registers Room's helper as the SQLite callback under the configured file name, so create and
    // open events from the framework reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory from the configuration decides which SQLite helper implementation is used; this
    // method only returns what it builds.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks the same four table names that the open helper creates. The empty maps mean no table is
   * mapped to a shadow table and no view depends on any table.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DalmeZoStatusEntity","DalmeZoStatusPendingProcessingEntity","OfflineMeterReadingEntity","assigned_notification");
  }

  /**
   * Each DAO type maps to an empty list, which tells Room that none of them needs a type converter
   * supplied through the builder.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReadingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReadingStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReadingSource.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Empties the four tables in one transaction, then checkpoints the write-ahead log and, outside a
   * transaction, vacuums the file.
   */
  @Override
  public final void clearAllTables() {
    // Room rejects this call on the main thread, because the deletes, checkpoint and VACUUM can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every delete made so far.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DalmeZoStatusEntity`");
      _db.execSQL("DELETE FROM `DalmeZoStatusPendingProcessingEntity`");
      _db.execSQL("DELETE FROM `OfflineMeterReadingEntity`");
      _db.execSQL("DELETE FROM `assigned_notification`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete has thrown, so the transaction is always closed and the checkpoint
      // is still attempted.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction open on
      // this connection, the endTransaction above only closed the inner level, so the vacuum is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read serves the common case, and the second null
   * check under the lock stops two racing threads from each building a DalmeZoStatusDao, which is
   * returned as a ReadingDao.
   */
  @Override
  public final ReadingDao getDao() {
    if (_dalmeZoStatusDao != null) {
      return _dalmeZoStatusDao;
    } else {
      synchronized(this) {
        if(_dalmeZoStatusDao == null) {
          _dalmeZoStatusDao = new DalmeZoStatusDao(this);
        }
        return _dalmeZoStatusDao;
      }
    }
  }

  /**
   * Uses the same pattern to build the OfflineMeterReadingDao once and return it as a
   * ReadingStore.
   */
  @Override
  public final ReadingStore getEnergyDao() {
    if (_offlineMeterReadingDao != null) {
      return _offlineMeterReadingDao;
    } else {
      synchronized(this) {
        if(_offlineMeterReadingDao == null) {
          _offlineMeterReadingDao = new OfflineMeterReadingDao(this);
        }
        return _offlineMeterReadingDao;
      }
    }
  }

  /**
   * Uses the same pattern for AssignedNotificationDao, returned as a ReadingSource. All three
   * getters lock on this database object, so they can wait on one another only while some DAO is
   * still unbuilt.
   */
  @Override
  public final ReadingSource getMigrationDao() {
    if (_assignedNotificationDao != null) {
      return _assignedNotificationDao;
    } else {
      synchronized(this) {
        if(_assignedNotificationDao == null) {
          _assignedNotificationDao = new AssignedNotificationDao(this);
        }
        return _assignedNotificationDao;
      }
    }
  }
}
