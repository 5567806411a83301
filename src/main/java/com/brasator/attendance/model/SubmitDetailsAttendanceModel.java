/*
 * Carries the agent id and attendance date used to request one day's attendance details, with a
 * Gson key name on each field.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Function         :          For submitting details attendance data...
 * Class            :          SubmitDetailsAttendanceModel
 */

public class SubmitDetailsAttendanceModel {

    @SerializedName("atdDate")
    @Expose
    private String atdDate;
    @SerializedName("agentId")
    @Expose
    private String agentId;

    public SubmitDetailsAttendanceModel() {
    }

    /**
     * Takes agentId first, although atdDate is declared first. Both strings are stored as given,
     * with no check on the date format.
     */
    public SubmitDetailsAttendanceModel(String agentId, String atdDate) {
        this.agentId = agentId;
        this.atdDate = atdDate;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAtdDate() {
        return atdDate;
    }

    public void setAtdDate(String atdDate) {
        this.atdDate = atdDate;
    }


}
