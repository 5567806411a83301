/*
 * Started service that, once fine location permission is granted, asks the fused location client
 * for high-accuracy updates, delivered through a PendingIntent to LocationUpdatesIntentService.
 * onStartCommand registers the request and onDestroy removes it, using an equal PendingIntent
 * built by the same helper. Binding is not supported.
 */
package com.brasator.attendance.services;

import android.Manifest;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.brasator.attendance.interfaces.Constants;
import com.brasator.attendance.location.LocationResultHelper;
import com.brasator.attendance.location.LocationUpdatesIntentService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/** Runs while punched in: asks the fused client for periodic updates sent to LocationUpdatesIntentService. */
public class LocationMonitoringService extends Service {

    private static final String TAG = LocationMonitoringService.class.getSimpleName();
    private FusedLocationProviderClient fusedLocationClient;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without permission the service stops itself and returns START_NOT_STICKY, so the system
        // does not restart it; requesting updates without permission would throw a
        // SecurityException.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "onStartCommand: location permission not granted");
            stopSelf();
            return START_NOT_STICKY;
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, Constants.TIME_INTERVAL_MINUTES)
                .setMinUpdateIntervalMillis(Constants.MINUTES)
                .build();
        fusedLocationClient.requestLocationUpdates(locationRequest, getPendingIntent())
                .addOnFailureListener(e -> Log.e(TAG, "requestLocationUpdates: " + e.getMessage()));
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and registers the request again.
        return START_STICKY;
    }

    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(this, LocationUpdatesIntentService.class);
        intent.setAction(LocationResultHelper.ACTION_PROCESS_UPDATES);
        // The same request code 0 and the same intent make every call return a matching
        // PendingIntent, which is what lets removeLocationUpdates in onDestroy find the
        // registration. FLAG_MUTABLE lets the fused provider add the location result extras.
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    @Override
    public void onDestroy() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(getPendingIntent());
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
