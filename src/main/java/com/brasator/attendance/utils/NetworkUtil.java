/*
 * Asks the ConnectivityManager for the active network and reports the answer through exactly one
 * of the two listener callbacks, on the calling thread before the method returns.
 */
package com.brasator.attendance.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the caller whether the active network is connected.
 */
public class NetworkUtil {

    public interface NetworkStatusListener {
        void onNetworkAvailable();

        void onNetworkNotAvailable();
    }

    public static void checkInternetConnection(Context context, NetworkStatusListener listener) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both lead to
        // onNetworkNotAvailable.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        if (activeNetwork != null && activeNetwork.isConnected()) {
            listener.onNetworkAvailable();
        } else {
            listener.onNetworkNotAvailable();
        }
    }
}
