/*
 * Gson fills status, message and data from the answer's keys; message has no getter. A missing
 * status reads false and a missing data list stays null, so check data before iterating.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of expenses/: the agent's expense claims.
 */
public class AgentExpensesBaseResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<AgentExpenseModel> data;

    public boolean getStatus() {
        return status;
    }

    public List<AgentExpenseModel> getData() {
        return data;
    }
}
