/*
 * Declares the Room database with one table, OfflineTracking, at schema version 1, and exposes its
 * DAO.
 */
package com.brasator.attendance.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {OfflineTracking.class}, version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract OfflineTrackingDAO offlineTrackingDAO();
}
