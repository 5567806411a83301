/*
 * Implements AppDatabase on SQLite. It builds the open helper that creates the OfflineTracking
 * table, checks the table's shape after migrations and runs registered callbacks. The helper gets
 * the schema's identity hashes so Room can tell whether the stored schema matches. A single DAO is
 * built lazily and shared, and clearAllTables empties the table and compacts the file.
 */
package com.brasator.attendance.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile OfflineTrackingDAO _offlineTrackingDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 passed here must match the @Database version, and RoomOpenHelper calls these
    // methods as the file is first created, opened or migrated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must agree with validateMigration and with the DAO's insert, and
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineTracking` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_agentId` TEXT, `_latitude` REAL, `_longitude` REAL, `_battery` INTEGER, `_netType` TEXT, `_signalStrength` TEXT, `_gpsAccuracy` TEXT, `_speed` TEXT, `_locationAddress` TEXT, `_dateTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash so later opens can compare it, and INSERT OR REPLACE overwrites
        // the row with that id instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"88466a81aa3933848584694ab410d459\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `OfflineTracking`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker started before user callbacks run, so
        // a callback that queries finds a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null flag and primary-key position, so id is NOT
        // NULL and the first key column, and every other column is nullable.
        final HashMap<String, TableInfo.Column> _columnsOfflineTracking = new HashMap<String, TableInfo.Column>(11);
        _columnsOfflineTracking.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOfflineTracking.put("_agentId", new TableInfo.Column("_agentId", "TEXT", false, 0));
        _columnsOfflineTracking.put("_latitude", new TableInfo.Column("_latitude", "REAL", false, 0));
        _columnsOfflineTracking.put("_longitude", new TableInfo.Column("_longitude", "REAL", false, 0));
        _columnsOfflineTracking.put("_battery", new TableInfo.Column("_battery", "INTEGER", false, 0));
        _columnsOfflineTracking.put("_netType", new TableInfo.Column("_netType", "TEXT", false, 0));
        _columnsOfflineTracking.put("_signalStrength", new TableInfo.Column("_signalStrength", "TEXT", false, 0));
        _columnsOfflineTracking.put("_gpsAccuracy", new TableInfo.Column("_gpsAccuracy", "TEXT", false, 0));
        _columnsOfflineTracking.put("_speed", new TableInfo.Column("_speed", "TEXT", false, 0));
        _columnsOfflineTracking.put("_locationAddress", new TableInfo.Column("_locationAddress", "TEXT", false, 0));
        _columnsOfflineTracking.put("_dateTime", new TableInfo.Column("_dateTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineTracking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineTracking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineTracking = new TableInfo("OfflineTracking", _columnsOfflineTracking, _foreignKeysOfflineTracking, _indicesOfflineTracking);
        final TableInfo _existingOfflineTracking = TableInfo.read(_db, "OfflineTracking");
        // Any difference from the table read from disk, such as a missing column or a changed
        // type, throws and stops the open instead of running on a mismatched table.
        if (! _infoOfflineTracking.equals(_existingOfflineTracking)) {
          throw new IllegalStateException("Migration didn't properly handle OfflineTracking(com.brasator.attendance.database.OfflineTracking).\n"
                  + " Expected:\n" + _infoOfflineTracking + "\n"
                  + " Found:\n" + _existingOfflineTracking);
        }
      }
    }, "88466a81aa3933848584694ab410d459", "e959c6131d9690070a1a760dcbc91d7b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "OfflineTracking");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and the vacuum block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OfflineTracking`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs after the transaction ends. VACUUM runs only when no
      // transaction is open, since SQLite rejects it inside one, so a caller holding an outer
      // transaction gets no compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OfflineTrackingDAO offlineTrackingDAO() {
    // The volatile field lets callers skip the lock once the DAO exists, and the re-check inside
    // synchronized makes concurrent first callers share one instance.
    if (_offlineTrackingDAO != null) {
      return _offlineTrackingDAO;
    } else {
      synchronized(this) {
        if(_offlineTrackingDAO == null) {
          _offlineTrackingDAO = new OfflineTrackingDAO_Impl(this);
        }
        return _offlineTrackingDAO;
      }
    }
  }
}
