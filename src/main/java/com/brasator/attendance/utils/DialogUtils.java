/*
 * Static helpers: a long Snackbar, and three date pickers that share one private routine and
 * differ only in the output pattern and the latest selectable date. The routine opens the picker
 * on today and, on confirmation, writes the chosen date into the given TextView.
 */
package com.brasator.attendance.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Snackbar messages and the date pickers that fill a date field.
 */
public class DialogUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static void setSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Today or earlier, written as yyyy-MM-dd.
     */
    public static void showDateWithPreviousDates(TextView dateField, Context context) {
        showDatePicker(dateField, context, "yyyy-MM-dd", System.currentTimeMillis());
    }

    /**
     * Any past date or one of the next 30 days, written as yyyy-MM-dd.
     */
    public static void showPastAndFeature30DatesOnly(TextView dateField, Context context) {
        // 30 * DAY_MILLIS is 2,592,000,000 ms, past the int range, which is why DAY_MILLIS is a
        // long; the max date falls 30 days after the current moment.
        showDatePicker(dateField, context, "yyyy-MM-dd", System.currentTimeMillis() + 30 * DAY_MILLIS);
    }

    /**
     * A past date (date of birth), written as dd-MM-yyyy.
     */
    public static void showPastDate(TextView dateField, Context context) {
        showDatePicker(dateField, context, "dd-MM-yyyy", System.currentTimeMillis());
    }

    private static void showDatePicker(final TextView dateField, Context context, final String pattern, long maxDate) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // set changes only the year, month and day, so the calendar keeps the current time
                // of day; the month is 0-based, matching what DatePicker passes.
                calendar.set(year, month, dayOfMonth);
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                dateField.setText(new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(maxDate);
        dialog.show();
    }
}
