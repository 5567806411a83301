/*
 * Static helpers that read, write, remove and clear typed values in one private preferences file
 * whose name can be changed at runtime, plus a second fixed file for auto-start flags. Every
 * method opens its file by name on each call, so setSharedPrefName redirects all later reads and
 * writes, and values saved under the old name stay there unseen. Writes go through apply, which
 * updates the in-memory copy at once and saves to disk in the background.
 */
package com.brasator.attendance.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

public class SharedPrefUtils {

    /**
     * This field is not final: setSharedPrefName replaces it for the whole process, affecting
     * every method below except the two auto-start ones.
     */
    private static String sSharedPrefName = "actsfilio_pref";

    /**
     * This is used as a file name, not a key. Keeping auto-start flags in their own file means
     * clearSP leaves them intact.
     */
    private static String APP_PREF_AUTO_START = "Notification_autoStart";

    public static void setSharedPrefName(String prefName) {
        sSharedPrefName = prefName;
    }

    public static String getSharedPrefName() {
        return sSharedPrefName;
    }

    public static void deleteFromSP(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Removing a key that does not exist leaves the file unchanged, without error.
        editor.remove(key);
        editor.apply();
    }

    public static String getStringFromSP(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        // Returns null when the key is missing, so callers must null-check before using the value.
        return sharedPref.getString(key, null);
    }

    public static boolean getBooleanFromSP(Context context, String key) {
        return getBooleanFromSP(context, key, false);

    }

    public static boolean getBooleanFromSP(Context context, String key, boolean defaultValue) {

        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        return sharedPref.getBoolean(key, defaultValue);

    }

    public static int getIntFromSP(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        // A missing key returns -1, which cannot be told apart from a stored -1; the long getter
        // below has the same limit.
        return sharedPref.getInt(key, -1);
    }

    public static long getLongFromSP(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        return sharedPref.getLong(key, -1);
    }

    public static float getFloatFromSP(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        // The default is negative zero. Since -0.0f == 0.0f is true in Java, an equality check
        // sees a missing key the same as a stored zero; use the overload below to pick a distinct
        // default.
        return sharedPref.getFloat(key, -0.0f);
    }

    public static float getFloatFromSP(Context context, String key, float defaultValue) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        return sharedPref.getFloat(key, defaultValue);
    }

    public static void saveStringInSP(Context context, String key, String value) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Storing a null value removes the key, so a later getStringFromSP returns null as if the
        // key had never been set.
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveBooleanInSP(Context context, String key, boolean value) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveIntInSP(Context context, String key, int value) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void saveLongInSP(Context context, String key, long value) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void saveFloatInSP(Context context, String key, float value) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void clearSP(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(sSharedPrefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        editor.apply();
    }

    public static void setAutoStartSharedPrefBooleanData(Context context, String key, boolean value) {
        SharedPreferences sharedPref = context.getSharedPreferences(APP_PREF_AUTO_START, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getAutoStartSharedPrefBooleanData(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(APP_PREF_AUTO_START, MODE_PRIVATE);
        return sharedPref.getBoolean(key, false);
    }
}
