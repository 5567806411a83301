package com.brasator.attendance.utils;

import android.content.pm.PackageManager;

/**
 * Reads the answer of a runtime permission request.
 */
public class PermissionUtils {

    /**
     * True when every requested permission was granted.
     */
    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults) {
        // An empty result array means the request was interrupted. Fewer results than permissions
        // asked is also treated as a refusal.
        if (grantResults.length == 0 || grantResults.length < grantPermissions.length) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
