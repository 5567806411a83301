/*
 * Carries an agent id and a start and end month-year pair for requesting an attendance summary.
 * Gson writes it to JSON under the annotated keys.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Function         :          For submitting summary attendance data
 * Class            :          SubmitSummaryAttendanceModel
 */


public class SubmitSummaryAttendanceModel {

    @SerializedName("agentId")
    @Expose
    private String agentId;
    /**
     * Gson uses these field keys, not getter names such as getSMonth, so renaming a getter does
     * not change the JSON.
     */
    @SerializedName("sMonth")
    @Expose
    private int sMonth;
    @SerializedName("sYear")
    @Expose
    private int sYear;
    @SerializedName("eMonth")
    @Expose
    private int eMonth;
    @SerializedName("eYear")
    @Expose
    private int eYear;

    public SubmitSummaryAttendanceModel() {
    }

    /**
     * Arguments go start month, start year, end month, end year; for example, (id, 1, y, 3, y)
     * spans months 1 to 3 of year y. Nothing checks that the end falls after the start or that the
     * months are in range.
     */
    public SubmitSummaryAttendanceModel(String agentId, int sMonth, int sYear, int eMonth, int eYear) {
        this.agentId = agentId;
        this.sMonth = sMonth;
        this.sYear = sYear;
        this.eMonth = eMonth;
        this.eYear = eYear;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public int getSMonth() {
        return sMonth;
    }

    public void setSMonth(int sMonth) {
        this.sMonth = sMonth;
    }

    public int getSYear() {
        return sYear;
    }

    public void setSYear(int sYear) {
        this.sYear = sYear;
    }

    public int getEMonth() {
        return eMonth;
    }

    public void setEMonth(int eMonth) {
        this.eMonth = eMonth;
    }

    public int getEYear() {
        return eYear;
    }

    public void setEYear(int eYear) {
        this.eYear = eYear;
    }
}
