/*
 * Carries an outlet id, an outlet type, and a start and end date, each mapped by Gson to the JSON
 * key of the same name and marked @Expose.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopSaleModel {

    @SerializedName("outletId")
    @Expose
    private String outletId;
    @SerializedName("outletType")
    @Expose
    private Integer outletType;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;

    /**
     * The empty constructor leaves all four fields null, ready for setters or for Gson to fill.
     */
    public TopSaleModel() {
    }

    /**
     * Stores the arguments as given. The dates stay plain strings, so no format is checked here,
     * and neither is the order of start and end.
     */
    public TopSaleModel(String outletId, Integer outletType, String startDate, String endDate) {
        this.outletId = outletId;
        this.outletType = outletType;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public Integer getOutletType() {
        return outletType;
    }

    public void setOutletType(Integer outletType) {
        this.outletType = outletType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
