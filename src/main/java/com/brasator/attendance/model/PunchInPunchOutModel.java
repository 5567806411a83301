/*
 * Carries one punch request. Every field is set once by the constructor, and there are no getters,
 * so the fields are read only when Gson serializes the body. With Gson's default settings, null
 * arguments are left out of the JSON rather than sent as null.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of punch/, under the keys AutoSignOutReceiver sends; "langitude" is the longitude.
 */
public class PunchInPunchOutModel {
    @SerializedName("mcId")
    @Expose
    private String mcId;
    @SerializedName("langitude")
    @Expose
    private Double langitude;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("source")
    @Expose
    private Integer source;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("imagePath")
    @Expose
    private String imagePath;
    @SerializedName("modelNumber")
    @Expose
    private String modelNumber;

    /**
     * Longitude comes before latitude, following the field order. Both are Double, so swapping
     * them at a call site still compiles but sends the coordinates reversed.
     */
    public PunchInPunchOutModel(String mcId, Double langitude, Double latitude, Integer type, String location, Integer source, String remarks, String appVersion, String imagePath, String modelNumber) {
        this.mcId = mcId;
        this.langitude = langitude;
        this.latitude = latitude;
        this.type = type;
        this.location = location;
        this.source = source;
        this.remarks = remarks;
        this.appVersion = appVersion;
        this.imagePath = imagePath;
        this.modelNumber = modelNumber;
    }
}
