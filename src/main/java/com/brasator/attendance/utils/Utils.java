/*
 * Static helpers used across the app's screens: swapping fragments into the content frame,
 * formatting dates and times with English patterns, reverse geocoding and distance, downscaling
 * photos, and the punch-in tracking hooks. The tracking hooks share state. stopLocationServices
 * and registerAutoSignOut write the "isPunchIn" flag in opposite directions. registerAutoSignOut
 * keeps its one receiver and that receiver's activity in static fields, so a later call can
 * unregister it first. startAPIAlarmManager and cancelAPIAlarmManager both build their
 * PendingIntent through getTrackingAlarmIntent, so a cancel matches what was scheduled.
 * sendOfflineTracking runs its database read and network call on one worker thread shared by every
 * caller, so calls run one after another.
 */
package com.brasator.attendance.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brasator.attendance.R;
import com.brasator.attendance.database.DatabaseClient;
import com.brasator.attendance.database.OfflineTracking;
import com.brasator.attendance.database.OfflineTrackingDAO;
import com.brasator.attendance.interfaces.ApiService;
import com.brasator.attendance.interfaces.Constants;
import com.brasator.attendance.model.DataStringBaseResponse;
import com.brasator.attendance.model.SubmitLocationTrackingModel;
import com.brasator.attendance.reciver.AutoSignOutReceiver;
import com.brasator.attendance.reciver.NetworkConnectivity;
import com.brasator.attendance.services.LocationMonitoringService;
import com.brasator.attendance.utils.common.ServiceGenerator;
import com.brasator.attendance.utils.common.SharedPrefUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * Shared helpers: navigation, dates, address and distance, photo compression, and the tracking hooks.
 */
public class Utils {

    private static final String TAG = Utils.class.getSimpleName();
    /**
     * Shared by the end-time alarm's Intent and the receiver's IntentFilter; the Intent also gets
     * this app's package, so only this app's receiver can match it.
     */
    public static final String ACTION_AUTO_SIGN_OUT = "com.brasator.attendance.AUTO_SIGN_OUT";
    /**
     * Upper bound in pixels on the longer side; compressImageFile uses it to choose a power-of-two
     * sample size.
     */
    private static final int MAX_IMAGE_SIZE = 1024;
    // One worker, so the alarm and a connectivity change never send the same rows twice.
    private static final ExecutorService TRACKING_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * The receiver from the last registerAutoSignOut call, kept so the next call can unregister it
     * before registering a new one.
     */
    private static AutoSignOutReceiver autoSignOutReceiver;
    /**
     * Held weakly so this static field does not keep a destroyed activity alive; once that
     * activity has been collected, the next registration skips unregistering the old receiver.
     */
    private static WeakReference<Activity> autoSignOutActivity;

    /**
     * Replaces whatever is in R.id.content_frame with the fragment under the tag. commit() is
     * asynchronous, so a caller that needs the fragment at once runs executePendingTransactions
     * afterwards, as the tests do.
     */
    public static void navigateFragment(Fragment fragment, String tag, Bundle bundle, FragmentActivity activity) {
        // A null bundle leaves the fragment's existing arguments untouched.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .commit();
    }

    public static void showDateWithPreviousDates(TextView dateField, Context context) {
        DialogUtils.showDateWithPreviousDates(dateField, context);
    }

    /**
     * Formats the current moment with the pattern; Locale.ENGLISH keeps digits and month names the
     * same whatever the device language.
     */
    public static String getTodayDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /**
     * Server date yyyy-MM-dd to the shown dd-MM-yyyy; an unreadable value is returned as given.
     */
    public static String getDisplayDate(String serverDate) {
        // Only a ParseException is caught, and it returns the input unchanged; parsing stops at
        // the first match, so text after a valid yyyy-MM-dd prefix is ignored.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(serverDate);
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            Log.e(TAG, "getDisplayDate: " + e.getMessage());
            return serverDate;
        }
    }

    /**
     * A date-time in millis to its yyyy-MM-dd date.
     */
    public static String getDateOnly(Long dateTime) {
        // The Long is unboxed here, so a null argument throws a NullPointerException.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(dateTime));
    }

    public static String convertTime(long time) {
        // hh is a 12-hour clock, so the trailing AM/PM marker is what tells morning from
        // afternoon.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH).format(new Date(time));
    }

    public static boolean isEmpty(String text) {
        // Null and whitespace-only text both count as empty.
        return text == null || text.trim().isEmpty();
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The Geocoder's address line for the position, or "" when there is none.
     */
    public static String getCompleteAddressString(Context context, double latitude, double longitude) {
        try {
            // Asks for at most one result and uses only the first address line; getFromLocation
            // can block while it looks the position up.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            Log.e(TAG, "getCompleteAddressString: " + e.getMessage());
        }
        return "";
    }

    /**
     * Distance in metres between two points.
     */
    public static double getDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        // distanceBetween writes the distance into results[0]. A one-element array is enough,
        // because only the distance is wanted and further elements would receive bearings.
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return results[0];
    }

    /**
     * A time of day such as "09:30" to today's millis at that time; 0 when it can't be read.
     */
    public static long convertTimeToTodayTimeMillis(Context context, String time) {
        try {
            Calendar siteTime = Calendar.getInstance();
            // Only the hour and minute of the parsed time are used; seconds and millis are zeroed,
            // so "09:30" gives today at 09:30:00.000 in the default time zone.
            siteTime.setTime(new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(time));
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, siteTime.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, siteTime.get(Calendar.MINUTE));
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return today.getTimeInMillis();
        } catch (Exception e) {
            Log.e(TAG, "convertTimeToTodayTimeMillis: " + time + " " + e.getMessage());
            // Any failure, including a null or malformed time, returns 0; registerAutoSignOut
            // treats 0 as already past and sets no alarm.
            return 0;
        }
    }

    /**
     * A JPEG copy of the photo, scaled down to at most MAX_IMAGE_SIZE pixels a side, beside it.
     */
    public static File compressImageFile(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds, filling outWidth and outHeight without
        // allocating pixels; an unreadable file leaves them at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size until the longer side divided by it is at most 1024. A 4000x3000
        // photo tries 1, then 2, then stops at 4, giving 1000x750. With -1 bounds the loop never
        // runs.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_IMAGE_SIZE) {
            sampleSize *= 2;
        }
        // Fresh options turn inJustDecodeBounds off again, so this second decode returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + file);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The copy sits beside the original, named after it without its last extension, so
        // "IMG.1.png" becomes "IMG.1_compressed.jpg". A name that starts with its only dot keeps
        // the whole name. An existing file with that name is overwritten.
        File compressed = new File(file.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_compressed.jpg");
        try (FileOutputStream out = new FileOutputStream(compressed)) {
            // Always JPEG at quality 80, whatever the source format; the stream closes before the
            // bitmap is recycled.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // Frees the pixel memory once the file is written; the bitmap can't be used after this.
        bitmap.recycle();
        return compressed;
    }

    /**
     * Only starts the service; the isPunchIn flag is set by registerAutoSignOut, not here.
     */
    public static void startLocationServices(Context context) {
        context.startService(new Intent(context, LocationMonitoringService.class));
    }

    /**
     * Stops tracking; the agent is no longer punched in, so the automatic sign-out does nothing.
     */
    public static void stopLocationServices(Context context) {
        context.stopService(new Intent(context, LocationMonitoringService.class));
        SharedPrefUtils.saveBooleanInSP(context, "isPunchIn", false);
    }

    /**
     * Every Constants.TIME_INTERVAL_MINUTES the alarm wakes NetworkConnectivity, which sends the queued rows.
     */
    public static void startAPIAlarmManager(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager reads both the first delay and the interval as milliseconds. Setting an
        // alarm again with a matching PendingIntent replaces the earlier one, so a repeated call
        // reschedules it instead of adding a second alarm.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + Constants.TIME_INTERVAL_MINUTES,
                Constants.TIME_INTERVAL_MINUTES, getTrackingAlarmIntent(context));
    }

    public static void cancelAPIAlarmManager(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The cancel works only because getTrackingAlarmIntent rebuilds a matching PendingIntent,
        // with the same request code and the same NetworkConnectivity target.
        alarmManager.cancel(getTrackingAlarmIntent(context));
    }

    private static PendingIntent getTrackingAlarmIntent(Context context) {
        // Request code 1 and the explicit NetworkConnectivity class identify this alarm;
        // FLAG_UPDATE_CURRENT reuses a PendingIntent that already exists instead of creating a new
        // one.
        return PendingIntent.getBroadcast(context, 1, new Intent(context, NetworkConnectivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Marks the agent punched in, registers AutoSignOutReceiver on the activity and sets an alarm at
     * today's "atdEndTime" that broadcasts to it.
     */
    public static void registerAutoSignOut(Activity activity) {
        SharedPrefUtils.saveBooleanInSP(activity, "isPunchIn", true);
        // Only one receiver is kept, and the old one is unregistered from the activity it was
        // registered on, which need not be the current one.
        Activity previous = autoSignOutActivity != null ? autoSignOutActivity.get() : null;
        if (previous != null) {
            // A receiver that is already unregistered throws IllegalArgumentException; it is
            // logged and registration goes on.
            try {
                previous.unregisterReceiver(autoSignOutReceiver);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "registerAutoSignOut: " + e.getMessage());
            }
        }
        autoSignOutReceiver = new AutoSignOutReceiver();
        autoSignOutActivity = new WeakReference<>(activity);
        IntentFilter filter = new IntentFilter(ACTION_AUTO_SIGN_OUT);
        // From TIRAMISU the export flag can be passed; RECEIVER_NOT_EXPORTED limits the receiver
        // to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(autoSignOutReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(autoSignOutReceiver, filter);
        }
        // A missing or unreadable end time gives 0. Then, as with an end time already past today,
        // no alarm is set and only the receiver stays registered.
        long endMillis = convertTimeToTodayTimeMillis(activity, SharedPrefUtils.getStringFromSP(activity, "atdEndTime"));
        if (endMillis > System.currentTimeMillis()) {
            // Giving the action an explicit package keeps the broadcast inside this app, matching
            // the not-exported registration.
            Intent intent = new Intent(ACTION_AUTO_SIGN_OUT).setPackage(activity.getPackageName());
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // Request code 2 with a matching Intent makes a second registration replace the
            // earlier end-time alarm instead of adding one. set() is inexact on current Android,
            // so the broadcast can arrive somewhat after the end time.
            alarmManager.set(AlarmManager.RTC_WAKEUP, endMillis, PendingIntent.getBroadcast(activity, 2, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    /**
     * On a worker thread: sends every queued OfflineTracking row and empties the queue only when the
     * server answers status true.
     */
    public static void sendOfflineTracking(Context context) {
        // The queued task keeps the application context, not the caller's, so a waiting task does
        // not hold on to an activity.
        final Context appContext = context.getApplicationContext();
        TRACKING_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                OfflineTrackingDAO dao = DatabaseClient.getInstance(appContext).getAppDatabase().offlineTrackingDAO();
                List<OfflineTracking> rows = dao.getAllTracking();
                // An empty queue returns without any network call.
                if (rows.isEmpty()) {
                    return;
                }
                List<SubmitLocationTrackingModel> list = new ArrayList<>();
                for (OfflineTracking row : rows) {
                    // Each row is copied field by field into the request model, in the order the
                    // DAO returned the rows.
                    list.add(new SubmitLocationTrackingModel(row.getAgentId(), row.getLatitude(), row.getLongitude(),
                            row.getBattery(), row.getNetType(), row.getSignalStrength(), row.getGpsAccuracy(),
                            row.getSpeed(), row.getLocationAddress(), row.getDateTime()));
                }
                try {
                    // execute() is Retrofit's synchronous call, so the worker waits here, and the
                    // next queued task starts only after this answer.
                    Response<DataStringBaseResponse> response = ServiceGenerator.createService(ApiService.class)
                            .submitLocationTrackingList(list).execute();
                    DataStringBaseResponse body = response.body();
                    // A response outside 2xx has a null body in Retrofit, so the rows stay for the
                    // next alarm or connectivity change, as they do when status is false.
                    if (body != null && body.getStatus()) {
                        dao.deleteAll();
                    } else {
                        Log.e(TAG, "sendOfflineTracking: not accepted, " + rows.size() + " rows kept");
                    }
                } catch (IOException e) {
                    // A network failure keeps the rows as well; nothing is retried inside this
                    // task.
                    Log.e(TAG, "sendOfflineTracking: " + e.getMessage());
                }
            }
        });
    }
}
