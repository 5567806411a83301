/*
 * Turns a batch of locations into stored tracking rows and a short summary for the user.
 * saveResults writes one OfflineTracking row per location through the DAO. It then saves a
 * title-and-coordinates summary in shared preferences, which the static getSavedLocationResult
 * reads back. showNotification builds the same title and text into a notification. Every method
 * reads the list given at construction, in order, and its last element is the one shown.
 */
package com.brasator.attendance.location;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;

import com.brasator.attendance.database.DatabaseClient;
import com.brasator.attendance.database.OfflineTracking;
import com.brasator.attendance.database.OfflineTrackingDAO;
import com.brasator.attendance.utils.Utils;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Stores a batch of locations as OfflineTracking rows and shows the latest one in a notification. */
public class LocationResultHelper {

    public static final String ACTION_PROCESS_UPDATES = LocationUpdatesIntentService.ACTION_PROCESS_UPDATES;
    private static final String KEY_LOCATION_UPDATES_RESULT = "locationUpdatesResult";
    private static final String CHANNEL_ID = "location_updates";
    private static final int NOTIFICATION_ID = 1;

    private final Context mContext;
    /**
     * Kept as passed in, not copied, so the caller's order decides which location counts as last.
     */
    private final List<Location> mLocations;

    public LocationResultHelper(Context context, List<Location> locations) {
        mContext = context;
        mLocations = locations;
    }

    public void saveResults() {
        String agentId = SharedPrefUtils.getStringFromSP(mContext, "mc_Id");
        // Phone details are recorded only when the stored value is 1; any other value skips them.
        boolean phoneDetails = SharedPrefUtils.getIntFromSP(mContext, "phonedetailsPerLT") == 1;
        // Taken once, so every row in the batch gets the same save time rather than each fix's own
        // time. The English locale keeps the digits ASCII on any device.
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        OfflineTrackingDAO dao = DatabaseClient.getInstance(mContext).getAppDatabase().offlineTrackingDAO();
        for (Location location : mLocations) {
            OfflineTracking tracking = new OfflineTracking();
            tracking.setAgentId(agentId);
            tracking.setLatitude(location.getLatitude());
            tracking.setLongitude(location.getLongitude());
            // Float values are stored as text, e.g. 12.5f becomes "12.5".
            tracking.setGpsAccuracy(String.valueOf(location.getAccuracy()));
            tracking.setSpeed(String.valueOf(location.getSpeed()));
            tracking.setLocationAddress(Utils.getCompleteAddressString(mContext, location.getLatitude(), location.getLongitude()));
            tracking.setDateTime(dateTime);
            // When off, battery, network type and signal strength stay unset on the row.
            if (phoneDetails) {
                tracking.setBattery(getBatteryLevel());
                tracking.setNetType(getNetworkType());
                tracking.setSignalStrength(getSignalStrength());
            }
            // One insert per location. An empty list inserts nothing but still saves "0
            // location(s) reported" with "Unknown location".
            dao.insert(tracking);
        }
        SharedPrefUtils.saveStringInSP(mContext, KEY_LOCATION_UPDATES_RESULT, getLocationResultTitle() + "\n" + getLocationResultText());
    }

    public void showNotification() {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service the method returns without notifying.
        if (manager == null) {
            return;
        }
        // From Android O a channel is required before notifying; creating it again with the same
        // id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Location updates", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setContentTitle(getLocationResultTitle())
                .setContentText(getLocationResultText())
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setAutoCancel(true);
        // A fixed id, so each call replaces the previous notification instead of stacking.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public static String getSavedLocationResult(Context context) {
        String result = SharedPrefUtils.getStringFromSP(context, KEY_LOCATION_UPDATES_RESULT);
        // Maps a missing value to "" so callers never get null.
        return result == null ? "" : result;
    }

    private String getLocationResultTitle() {
        // Formats the current time in the device's default style, so saveResults and
        // showNotification can show slightly different times.
        return mLocations.size() + " location(s) reported: " + DateFormat.getDateTimeInstance().format(new Date());
    }

    private String getLocationResultText() {
        if (mLocations.isEmpty()) {
            return "Unknown location";
        }
        // The last element is shown, e.g. index 2 of a three-item list.
        Location last = mLocations.get(mLocations.size() - 1);
        return "(" + last.getLatitude() + ", " + last.getLongitude() + ")";
    }

    private int getBatteryLevel() {
        BatteryManager batteryManager = (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
        // Battery capacity as a percentage, or -1 when there is no BatteryManager.
        return batteryManager != null ? batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : -1;
    }

    private String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // "NONE" when there is no active network or it is not connected.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Mobile networks report their subtype, such as "LTE"; others report the type name, such
        // as "WIFI".
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? info.getSubtypeName() : info.getTypeName();
    }

    private String getSignalStrength() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns null before Android P, where TelephonyManager.getSignalStrength does not exist;
        // otherwise the level runs from 0 to 4.
        if (tm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        SignalStrength signalStrength = tm.getSignalStrength();
        return signalStrength != null ? String.valueOf(signalStrength.getLevel()) : null;
    }
}
