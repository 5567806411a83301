package com.brasator.attendance.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a title, a message and an OK button.
 */
public class AlertDialogHelper {

    /**
     * Showing the dialog needs a context with a window, such as an Activity. The null listener
     * makes OK only dismiss it.
     */
    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
