/*
 * Gson request body set once through the constructor: agent id, outlet type code, and a start and
 * an end date as strings. It has no getters or setters, so its values stay as constructed.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of orderreport; dates are yyyy-MM-dd.
 */
public class OrderVisitModel {
    @SerializedName("agentId")
    @Expose
    private String agentId;
    @SerializedName("outletType")
    @Expose
    private Integer outletType;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;

    public OrderVisitModel(String agentId, Integer outletType, String startDate, String endDate) {
        this.agentId = agentId;
        this.outletType = outletType;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
