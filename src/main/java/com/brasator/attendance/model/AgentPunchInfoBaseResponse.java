/*
 * Gson fills status, message and data from the answer's keys; only status and data have getters. A
 * missing status reads false and a missing data object stays null.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of agentpunchinfo: the agent's punch status and selfie rules.
 */
public class AgentPunchInfoBaseResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private AgentPunchInfoModel data;

    public boolean getStatus() {
        return status;
    }

    public AgentPunchInfoModel getData() {
        return data;
    }
}
