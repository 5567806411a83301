/*
 * Broadcast receiver that checks for a connected active network and, when one exists, hands off to
 * Utils.sendOfflineTracking; otherwise it only logs.
 */
package com.brasator.attendance.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.brasator.attendance.utils.Utils;

/** Sends the queued tracking rows when the network is up (connectivity changes and the repeating alarm). */
public class NetworkConnectivity extends BroadcastReceiver {

    private static final String TAG = NetworkConnectivity.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and getActiveNetworkInfo returns null when no network
        // is active; both cases fall through to the else branch, so nothing is sent.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        if (activeNetwork != null && activeNetwork.isConnected()) {
            Utils.sendOfflineTracking(context);
        } else {
            Log.e(TAG, "onReceive: no network, tracking stays queued");
        }
    }
}
