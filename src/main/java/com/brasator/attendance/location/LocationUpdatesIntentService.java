/*
 * Handles batched location updates on the single worker thread of an IntentService. For an intent
 * carrying the processing action, it extracts the LocationResult and passes the whole batch to
 * LocationResultHelper to save and notify. It copies the last fix's coordinates, accuracy and
 * speed into instance fields, and SaveLocationAsync snapshots those fields and writes them to
 * shared preferences as strings. onCreate re-arms the API alarm and registers a connectivity
 * receiver; onDestroy unregisters that same receiver.
 */
package com.brasator.attendance.location;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;

import com.brasator.attendance.reciver.NetworkConnectivity;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.SharedPrefUtils;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public class LocationUpdatesIntentService extends IntentService {

    private static final String TAG = LocationUpdatesIntentService.class.getSimpleName();

    /**
     * Only intents whose action equals this string are processed; any other action is dropped
     * without logging.
     */
    static final String ACTION_PROCESS_UPDATES =
            "com.brasator.attendance.location.action" +
                    ".PROCESS_UPDATES";

    /**
     * Holds the last fix of the most recent batch. If a batch is empty, the loop leaves these
     * unchanged (0.0 before the first fix), and those old values are saved again.
     */
    private double latitude;
    private double longitude;
    private float accuracy;
    private float speed;



    /**
     * Kept so onDestroy unregisters the exact object that was registered; stays null until
     * registerNetworkChange creates it.
     */
    private NetworkConnectivity networkConnectivity = null;


    public LocationUpdatesIntentService() {
        // Name the worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_PROCESS_UPDATES.equals(action)) {
                // extractResult gives null when the intent carries no location result, and the
                // null check below skips such intents.
                LocationResult result = LocationResult.extractResult(intent);

                if (result != null) {
                    List<Location> locations = result.getLocations();
                    // The helper receives the full batch, while the loop below keeps only the
                    // final element, so with three fixes the fields end up holding the third.
                    LocationResultHelper locationResultHelper = new LocationResultHelper(
                            this, locations);
                    // Keep the values of the last location in the batch.
                    for (Location location : locations) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        accuracy = location.getAccuracy();
                        speed = location.getSpeed();
                    }
                    // Save the location results.
                    locationResultHelper.saveResults();
                    // Must be created after the loop because the task copies the fields when it is
                    // constructed; the preference writes then run off this thread.
                    new SaveLocationAsync().execute();
                    // Show notification with the location data.
                    locationResultHelper.showNotification();
                    Log.i(TAG, LocationResultHelper.getSavedLocationResult(this));
                }
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate of Location service  ");
        // An IntentService is created again for each new burst of intents, so the alarm is
        // re-armed every time.
        Utils.startAPIAlarmManager(this);
        registerNetworkChange(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy fired ..****************............");

        // Unregistering here keeps the receiver from outliving the service that registered it.
        unRegisterNetworkChange(this);

    }


    /**
     * Declared as an inner class so it can use the enclosing service as the Context for the
     * preference writes.
     */
    class SaveLocationAsync extends AsyncTask<Void, Integer, Void> {

        // Copied when the task is made, so a later batch cannot change them mid-save.
        private final double latitude = LocationUpdatesIntentService.this.latitude, longitude = LocationUpdatesIntentService.this.longitude;
        private final float accuracy = LocationUpdatesIntentService.this.accuracy, speed = LocationUpdatesIntentService.this.speed;

        @Override
        protected Void doInBackground(Void... params) {
            // The keys differ in case ("latitude", "longitude", "Accuracy", "Speed"), and readers
            // must use them exactly. Values are stored as String.valueOf text, so an accuracy of
            // 12.5f is saved as "12.5".
            SharedPrefUtils.saveStringInSP(LocationUpdatesIntentService.this, "latitude", String.valueOf(latitude));
            SharedPrefUtils.saveStringInSP(LocationUpdatesIntentService.this, "longitude", String.valueOf(longitude));
            SharedPrefUtils.saveStringInSP(LocationUpdatesIntentService.this, "Accuracy", String.valueOf(accuracy));
            SharedPrefUtils.saveStringInSP(LocationUpdatesIntentService.this, "Speed", String.valueOf(speed));

            return null;
        }
    }



    //unregister Network Change Receiver
    public void unRegisterNetworkChange(Context context){

        // Skips unregistering when no receiver was ever created.
        if(networkConnectivity!=null) {
            Log.d(TAG, "unRegisterNetworkChange here for network *****");
            context.unregisterReceiver(networkConnectivity);
        }

    }

    //register Network Change Receiver
    public void registerNetworkChange(Context context){

        try{
            // Reuses an existing receiver rather than creating a second one.
            if(networkConnectivity==null)
            networkConnectivity = new NetworkConnectivity();
        IntentFilter intentFilter = new IntentFilter();
        // Only connectivity-change broadcasts reach the receiver.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkConnectivity, intentFilter);
            Log.d(TAG, "registerNetworkChange here for network *****");
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
