/*
 * Gson request body that is built field by field through setters and then serialized; it has no
 * getters and no constructor arguments. It gathers the agent, the order, the distributor and
 * outlet, the position and address, the app version and report date, and the status, report type
 * and retailer report id codes.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dispatch outcome sent to t12DistributorDispatchReport.
 */
public class SubmitDistributorDispatchReportModel {
    @SerializedName("agentId")
    @Expose
    private String agentId;
    @SerializedName("agentName")
    @Expose
    private String agentName;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("orderAmount")
    @Expose
    private Double orderAmount;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * orderDateValue and reportDateValue are strings, so the caller formats the dates before
     * setting them; nothing in this class checks the format.
     */
    @SerializedName("orderDateValue")
    @Expose
    private String orderDateValue;
    @SerializedName("distributorId")
    @Expose
    private String distributorId;
    @SerializedName("distributorName")
    @Expose
    private String distributorName;
    /**
     * Latitude and longitude are boxed Double; if they are never set they stay null, and by Gson's
     * default they are left out of the body rather than sent as zero.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("outletId")
    @Expose
    private String outletId;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("reportDateValue")
    @Expose
    private String reportDateValue;
    /**
     * status, reportType and retailerReportId are Integer codes whose values the caller chooses;
     * none of them is checked here.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("dDAmount")
    @Expose
    private Double dDAmount;
    @SerializedName("reportType")
    @Expose
    private Integer reportType;
    @SerializedName("retailerReportId")
    @Expose
    private Integer retailerReportId;

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOrderDateValue(String orderDateValue) {
        this.orderDateValue = orderDateValue;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setReportDateValue(String reportDateValue) {
        this.reportDateValue = reportDateValue;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setdDAmount(Double dDAmount) {
        this.dDAmount = dDAmount;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public void setRetailerReportId(Integer retailerReportId) {
        this.retailerReportId = retailerReportId;
    }
}
