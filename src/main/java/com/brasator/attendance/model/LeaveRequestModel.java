/*
 * Bundles the fields of a leave request into one object that Gson turns into JSON under the
 * annotated key names.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Function         :          For Leave request...
 * Class            :          LeaveRequestModel
 */

public class LeaveRequestModel {

    @SerializedName("agentId")
    @Expose
    private String agentId;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("cause")
    @Expose
    private String cause;
    /**
     * Boxed fields left unset by the no-arg constructor stay null. By default Gson omits null
     * fields when writing JSON.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    /**
     * A Double, so fractional counts such as 0.5 fit. Nothing checks this count against the date
     * range.
     */
    @SerializedName("noOfDays")
    @Expose
    private Double noOfDays;

    public LeaveRequestModel() {
    }

    /**
     * The parameter order puts toDate before fromDate, the reverse of reading order. Swapped
     * arguments still compile and send the range backwards.
     */
    public LeaveRequestModel(String agentId, String toDate, String fromDate, String cause, Integer type, Double noOfDays) {
        this.agentId = agentId;
        this.toDate = toDate;
        this.fromDate = fromDate;
        this.cause = cause;
        this.type = type;
        this.noOfDays = noOfDays;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Double getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(Double noOfDays) {
        this.noOfDays = noOfDays;
    }
}
