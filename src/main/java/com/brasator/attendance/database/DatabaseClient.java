package com.brasator.attendance.database;

import android.content.Context;

import androidx.room.Room;

/**
 * Process-wide access point to the Room database named "OfflineTracking".
 */
public class DatabaseClient {

    private static DatabaseClient mInstance;
    private static AppDatabase appDatabase;
    private Context mCtx;

    private DatabaseClient(Context mCtx) {
        // The first caller's context is kept for the life of the process.
        this.mCtx = mCtx;
    }

    public static synchronized DatabaseClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(mCtx);
        }

        // Runs on every call, replacing the static database even when the instance already exists.
        appDatabase = Room.databaseBuilder(mCtx, AppDatabase.class, "OfflineTracking").build();
        return mInstance;
    }
    /**
     * Returns null until getInstance has run at least once.
     */
    public AppDatabase getAppDatabase() {
        return appDatabase;
    }

}
