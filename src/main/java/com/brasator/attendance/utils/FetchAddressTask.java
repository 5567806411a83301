/*
 * AsyncTask that reads the first Location passed to execute, calls Utils.getCompleteAddressString
 * on a background thread, and delivers the resulting string to the listener on the main thread.
 */
package com.brasator.attendance.utils;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

/**
 * Resolves the address of a location with Geocoder off the main thread.
 */
public class FetchAddressTask extends AsyncTask<Location, Void, String> {

    public interface OnTaskCompleted {
        void onTaskCompleted(String result);
    }

    private Context mContext;
    private OnTaskCompleted mListener;

    public FetchAddressTask(Context context, OnTaskCompleted listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected String doInBackground(Location... locations) {
        // Only locations[0] is used; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        Location location = locations[0];
        return Utils.getCompleteAddressString(mContext, location.getLatitude(), location.getLongitude());
    }

    @Override
    protected void onPostExecute(String address) {
        mListener.onTaskCompleted(address);
    }
}
