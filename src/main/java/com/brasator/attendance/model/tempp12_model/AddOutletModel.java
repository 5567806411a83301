/*
 * Carries a new outlet for upload. The constructor sets all fourteen fields, and with no getters
 * Gson reads them only when writing the body. cityId, stateId, regionId, allow and storeType are
 * Integers, so with Gson's default settings a null argument drops the key rather than sending 0.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of outlet, under the keys of OutletsModel.
 */
public class AddOutletModel {
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("retailerId")
    @Expose
    private String retailerId;
    @SerializedName("cluster")
    @Expose
    private String cluster;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("cityId")
    @Expose
    private Integer cityId;
    @SerializedName("stateId")
    @Expose
    private Integer stateId;
    @SerializedName("regionId")
    @Expose
    private Integer regionId;
    @SerializedName("mcId")
    @Expose
    private String mcId;
    @SerializedName("allow")
    @Expose
    private Integer allow;
    @SerializedName("phoneNum")
    @Expose
    private String phoneNum;
    @SerializedName("mailId")
    @Expose
    private String mailId;
    @SerializedName("langitude")
    @Expose
    private Double langitude;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("storeType")
    @Expose
    private Integer storeType;

    /**
     * Parameters follow the field order. Longitude comes before latitude, as in
     * PunchInPunchOutModel, and runs of same-typed parameters sit together, e.g. cityId, stateId,
     * regionId, so the compiler cannot catch two of them swapped.
     */
    public AddOutletModel(String outletName, String retailerId, String cluster, String address, Integer cityId, Integer stateId, Integer regionId, String mcId, Integer allow, String phoneNum, String mailId, Double langitude, Double latitude, Integer storeType) {
        this.outletName = outletName;
        this.retailerId = retailerId;
        this.cluster = cluster;
        this.address = address;
        this.cityId = cityId;
        this.stateId = stateId;
        this.regionId = regionId;
        this.mcId = mcId;
        this.allow = allow;
        this.phoneNum = phoneNum;
        this.mailId = mailId;
        this.langitude = langitude;
        this.latitude = latitude;
        this.storeType = storeType;
    }
}
