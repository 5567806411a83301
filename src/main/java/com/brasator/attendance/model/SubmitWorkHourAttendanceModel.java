/*
 * The constructor sets all three fields, and Gson reads them only when writing the body. As
 * primitive ints, month and year are always written, a 0 included.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of agent_workhour_attendance; month is 0-based.
 */
public class SubmitWorkHourAttendanceModel {
    @SerializedName("agentId")
    @Expose
    private String agentId;
    @SerializedName("month")
    @Expose
    private int month;
    @SerializedName("year")
    @Expose
    private int year;

    public SubmitWorkHourAttendanceModel(String agentId, int month, int year) {
        this.agentId = agentId;
        this.month = month;
        this.year = year;
    }
}
