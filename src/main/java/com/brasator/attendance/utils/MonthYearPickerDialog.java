/*
 * DialogFragment that places a month picker and a year picker side by side in an AlertDialog. The
 * listener given through setListener receives the chosen values only when OK is pressed; Cancel
 * reports nothing.
 */
package com.brasator.attendance.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a month and a year; OK reports year, 0-based month and day 1 to the listener.
 */
public class MonthYearPickerDialog extends DialogFragment {

    /**
     * The year picker spans YEARS_BACK + 1 values ending at the current year, so no future year
     * can be chosen.
     */
    private static final int YEARS_BACK = 10;
    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        final NumberPicker monthPicker = new NumberPicker(requireContext());
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // getShortMonths returns 13 entries, the last one empty for calendars with a thirteenth
        // month; copyOf keeps 12, so the labels line up with the values 0 to 11.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols(Locale.ENGLISH).getShortMonths(), 12));
        monthPicker.setValue(calendar.get(Calendar.MONTH));

        final NumberPicker yearPicker = new NumberPicker(requireContext());
        int year = calendar.get(Calendar.YEAR);
        yearPicker.setMinValue(year - YEARS_BACK);
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);

        return new AlertDialog.Builder(requireActivity())
                .setTitle("Select Month and Year")
                .setView(layout)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The DatePicker argument is null because no DatePicker exists, so the
                            // listener must not use it. The month is 0-based like Calendar.MONTH,
                            // and the day is always 1.
                            listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 1);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
