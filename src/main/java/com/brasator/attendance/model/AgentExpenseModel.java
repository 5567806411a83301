/*
 * Gson fills one expense object through the @SerializedName keys, and @Expose matters only to a
 * Gson built to exclude unexposed fields. Missing primitive keys read 0, while the Double amounts
 * stay null and must be checked before unboxing.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One expense claim of the agent as listed by expenses/; requestDate is in millis.
 */
public class AgentExpenseModel {
    @SerializedName("expenseType")
    @Expose
    private int expenseType;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("approvedAmount")
    @Expose
    private Double approvedAmount;
    @SerializedName("requestDate")
    @Expose
    private long requestDate;

    public int getExpenseType() {
        return expenseType;
    }

    public Double getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public Double getApprovedAmount() {
        return approvedAmount;
    }

    public long getRequestDate() {
        return requestDate;
    }
}
