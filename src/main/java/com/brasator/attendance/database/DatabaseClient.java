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
        // The application context, kept for the life of the application.
        this.mCtx = mCtx;
    }

    public static synchronized DatabaseClient getInstance(Context mCtx) {
        Context app = mCtx.getApplicationContext();
        if (mInstance == null || mInstance.mCtx != app) {
            mInstance = new DatabaseClient(app);
            // Built once per application; every later call shares this database.
            appDatabase = Room.databaseBuilder(app, AppDatabase.class, "OfflineTracking").build();
        }
        return mInstance;
    }
    /**
     * Returns null until getInstance has run at least once.
     */
    public AppDatabase getAppDatabase() {
        return appDatabase;
    }

}
