/*
 * Gson fills all four fields from their keys. monthYear arrives as a String apart from the numeric
 * month and year, which are Integers that stay null when missing, so check them before unboxing.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Present days of one month; month is 0-based.
 */
public class SummaryAttendanceModel {
    @SerializedName("monthYear")
    @Expose
    private String monthYear;
    @SerializedName("present")
    @Expose
    private Integer present;
    @SerializedName("month")
    @Expose
    private Integer month;
    @SerializedName("year")
    @Expose
    private Integer year;

    public String getMonthYear() {
        return monthYear;
    }

    public Integer getPresent() {
        return present;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getYear() {
        return year;
    }
}
