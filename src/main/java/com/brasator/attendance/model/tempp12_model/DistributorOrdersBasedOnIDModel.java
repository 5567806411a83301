/*
 * Read-only Gson model of one order: its report and order ids, its amount, and the outlet and
 * distributor it links to, each by id and name.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A retail order placed with a distributor and not dispatched yet.
 */
public class DistributorOrdersBasedOnIDModel {
    /**
     * reportId is a numeric Integer while orderId, outletId and distributorId are strings.
     * SubmitDistributorDispatchReportModel has string fields of the same names and an Integer
     * retailerReportId, so these values can be copied across without conversion.
     */
    @SerializedName("reportId")
    @Expose
    private Integer reportId;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("orderAmount")
    @Expose
    private Double orderAmount;
    @SerializedName("outletId")
    @Expose
    private String outletId;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    @SerializedName("distributorName")
    @Expose
    private String distributorName;

    public Integer getReportId() {
        return reportId;
    }

    public String getOrderId() {
        return orderId;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }
}
