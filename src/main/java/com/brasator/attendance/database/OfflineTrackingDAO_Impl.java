/*
 * Implements OfflineTrackingDAO with prepared SQL against the shared RoomDatabase. An insert binds
 * each OfflineTracking getter to a numbered placeholder inside a transaction. deleteAll reuses one
 * shared statement, and getAllTracking maps each cursor row back into a new OfflineTracking. Both
 * statement objects are built once in the constructor and kept for the life of the DAO.
 */
package com.brasator.attendance.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineTrackingDAO_Impl implements OfflineTrackingDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOfflineTracking;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OfflineTrackingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineTracking = new EntityInsertionAdapter<OfflineTracking>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id,
        // while any other id is stored as given. Example: id 0 gets a fresh id, and id 3 when row
        // 3 already exists makes OR ABORT fail the insert with a constraint error.
        return "INSERT OR ABORT INTO `OfflineTracking`(`id`,`_agentId`,`_latitude`,`_longitude`,`_battery`,`_netType`,`_signalStrength`,`_gpsAccuracy`,`_speed`,`_locationAddress`,`_dateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineTracking value) {
        // Placeholder positions start at 1 and follow the column order in createQuery, so a column
        // added there needs a matching bind here.
        stmt.bindLong(1, value.getId());
        // Each nullable value is checked first, so null is stored as SQL NULL instead of being
        // passed to a typed bind call.
        if (value.getAgentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAgentId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
        if (value.getBattery() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBattery());
        }
        if (value.getNetType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNetType());
        }
        if (value.getSignalStrength() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSignalStrength());
        }
        if (value.getGpsAccuracy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGpsAccuracy());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpeed());
        }
        if (value.getLocationAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationAddress());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineTracking";
        return _query;
      }
    };
  }

  @Override
  public void insert(OfflineTracking offlineTracking) {
    // The insert runs inside a transaction. If it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineTracking.insert(offlineTracking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, so the shared
    // statement returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OfflineTracking> getAllTracking() {
    final String _sql = "SELECT * FROM OfflineTracking";
    // Takes no bound arguments, and the pooled query object is released in finally together with
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAgentId = _cursor.getColumnIndexOrThrow("_agentId");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("_latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("_longitude");
      final int _cursorIndexOfBattery = _cursor.getColumnIndexOrThrow("_battery");
      final int _cursorIndexOfNetType = _cursor.getColumnIndexOrThrow("_netType");
      final int _cursorIndexOfSignalStrength = _cursor.getColumnIndexOrThrow("_signalStrength");
      final int _cursorIndexOfGpsAccuracy = _cursor.getColumnIndexOrThrow("_gpsAccuracy");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("_speed");
      final int _cursorIndexOfLocationAddress = _cursor.getColumnIndexOrThrow("_locationAddress");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("_dateTime");
      // An empty table gives an empty list, not null.
      final List<OfflineTracking> _result = new ArrayList<OfflineTracking>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineTracking _item;
        _item = new OfflineTracking();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAgentId(_cursor.getString(_cursorIndexOfAgentId));
        final Double _tmpLatitude;
        // Numeric columns are checked with isNull first, so a NULL coordinate or battery level
        // stays null instead of depending on what getDouble or getInt returns for NULL.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final Integer _tmpBattery;
        if (_cursor.isNull(_cursorIndexOfBattery)) {
          _tmpBattery = null;
        } else {
          _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
        }
        _item.setBattery(_tmpBattery);
        _item.setNetType(_cursor.getString(_cursorIndexOfNetType));
        _item.setSignalStrength(_cursor.getString(_cursorIndexOfSignalStrength));
        _item.setGpsAccuracy(_cursor.getString(_cursorIndexOfGpsAccuracy));
        _item.setSpeed(_cursor.getString(_cursorIndexOfSpeed));
        _item.setLocationAddress(_cursor.getString(_cursorIndexOfLocationAddress));
        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
