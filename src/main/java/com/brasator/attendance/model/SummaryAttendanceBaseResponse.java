/*
 * Gson fills status, message and data from the answer's keys, with a getter for each. A missing
 * status reads false and a missing message or data stays null, so check data before iterating.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of agent_attendance_summary.
 */
public class SummaryAttendanceBaseResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<SummaryAttendanceModel> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SummaryAttendanceModel> getData() {
        return data;
    }
}
