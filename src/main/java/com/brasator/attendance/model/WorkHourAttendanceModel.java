/*
 * Gson fills the four fields. Each key must match the JSON name exactly as spelled here.
 * punchInDate and workingHours arrive as ready-made Strings, while punchInDateTime is a Long that
 * stays null when its key is missing.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Worked hours of one day; punchInDateTime is in millis.
 */
public class WorkHourAttendanceModel {
    @SerializedName("punchInDate")
    @Expose
    private String punchInDate;
    @SerializedName("workingHours")
    @Expose
    private String workingHours;
    @SerializedName("attedanceType")
    @Expose
    private String attedanceType;
    @SerializedName("punchInDateTime")
    @Expose
    private Long punchInDateTime;

    public String getPunchInDate() {
        return punchInDate;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public String getAttedanceType() {
        return attedanceType;
    }

    public Long getPunchInDateTime() {
        return punchInDateTime;
    }
}
