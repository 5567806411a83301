/*
 * Sends an automatic punch out when a broadcast arrives while the user is recorded as punched in.
 * onReceive reads the punch-in flag, the last stored coordinates and the user id from shared
 * preferences, turns the coordinates into an address, and calls submitAttendance only if the flag
 * is set. submitAttendance posts these values as JSON through the app's Volley queue once the
 * network check reports a connection. A response whose status is true stops
 * LocationMonitoringService and clears the punch-in flag, so later broadcasts do nothing while it
 * stays cleared.
 */
package com.brasator.attendance.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brasator.attendance.controller.AppController;
import com.brasator.attendance.services.LocationMonitoringService;
import com.brasator.attendance.utils.NetworkUtil;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.AppConstants;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.brasator.attendance.utils.common.UrlUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoSignOutReceiver extends BroadcastReceiver {

    private static final String TAG = AutoSignOutReceiver.class.getSimpleName();

    /**
     * These fields are filled in onReceive and read later inside the network and response
     * callbacks, so a submission sends the values stored by the onReceive that started it.
     */
    private String longitude,
            latitude,
            userId,
            currentAddress;

    @Override
    public void onReceive(final Context context, Intent intent) {
        boolean punchin = SharedPrefUtils.getBooleanFromSP(context, "isPunchIn");
        longitude = SharedPrefUtils.getStringFromSP(context, "longitude");
        latitude = SharedPrefUtils.getStringFromSP(context, "latitude");
        userId = SharedPrefUtils.getStringFromSP(context, "mc_Id");

        // Double.valueOf needs both stored strings to hold numbers. A missing or non-numeric value
        // throws here, before the punch-in flag is checked. The address is looked up on every
        // broadcast, whether or not a punch out follows.
        currentAddress = Utils.getCompleteAddressString(context, Double.valueOf(latitude), Double.valueOf(longitude));

        if (punchin) {
            // type 3 submits an automatic punch out
            submitAttendance(context, 3);
        }

    }

    private void submitAttendance(final Context context, final int punchType) {
        NetworkUtil.checkInternetConnection(context, new NetworkUtil.NetworkStatusListener() {
            @Override
            public void onNetworkAvailable() {
                JSONObject jsonobject = new JSONObject();
                // A failing put only prints its stack trace, and the request is still sent with
                // whatever keys were added before it.
                try {
                    jsonobject.put("mcId", userId);
                    jsonobject.put("latitude", latitude);
                    // The longitude goes under the key langitude, the same spelling OutletsModel
                    // maps.
                    jsonobject.put("langitude", longitude);
                    jsonobject.put("location", currentAddress);
                    jsonobject.put("type", punchType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.e(TAG, "onNetworkAvailable: " + jsonobject);

                JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, UrlUtils.POST_PUNCH_IN_AND_PUNCH_OUT, jsonobject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.d(TAG, " response " + response.toString());
                                try {
                                    // getBoolean throws JSONException when status is missing or
                                    // not a boolean. The catch below only prints the exception, so
                                    // no state changes and no toast appears.
                                    boolean isStatus = response.getBoolean("status");
                                    Log.e(TAG, "onResponse: isStatus " + isStatus + " punchType " + punchType);
                                    if (isStatus) {
                                        // The tracking service is stopped and isPunchIn cleared
                                        // only on a true status. The cleared flag makes later
                                        // broadcasts skip submission, and autoOffTracking is
                                        // stored as yes for other code to read.
                                        Intent serviceIntent = new Intent(context, LocationMonitoringService.class);
                                        context.stopService(serviceIntent);
                                        SharedPrefUtils.saveBooleanInSP(context, "isPunchIn", false);
                                        SharedPrefUtils.saveStringInSP(context, "autoOffTracking","yes");

                                        Utils.showToastMessage(context, "Punch Out Successfully Submitted");
                                    } else {
                                        Utils.showToastMessage(context, "Not Punched");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and server errors are only logged. isPunchIn stays true, so the
                        // next broadcast submits the punch out again.
                        VolleyLog.e(TAG, "Error: " + error.getMessage());
                        Log.e(TAG, "onErrorResponse: " + error.getMessage());
                    }
                }) {

                    @Override
                    public Priority getPriority() {
                        return Priority.NORMAL;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("Content-Type", "application/json");
                        params.put(AppConstants.AUTH_KEY, AppConstants.AUTH_KEY_VALUE);
                        return params;
                    }

                };
                AppController.getInstance().addToRequestQueue(req);
            }

            @Override
            public void onNetworkNotAvailable() {
                // With no connection, nothing is queued or stored. Only a toast shows, and the
                // punch-in flag stays set.
                Utils.showToastMessage(context, "Please connect internet!!");
            }


        });

    }
}
