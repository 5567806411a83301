/*
 * Declares three operations on stored tracking rows: add one row and fail on a key clash, delete
 * every row, and read all rows.
 */
package com.brasator.attendance.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OfflineTrackingDAO {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(OfflineTracking offlineTracking);

    @Query("DELETE FROM OfflineTracking")
    void deleteAll();

    @Query("SELECT * FROM OfflineTracking")
    List<OfflineTracking> getAllTracking();
}
