/*
 * Holds one position for upload; the constructor sets every field and Gson reads them when writing
 * the body, since there are no getters. battery is an Integer, so a row saved without phone
 * details can pass null, and with Gson's default settings the key is then omitted rather than sent
 * as 0.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracked position sent to locationtracklist, built from an OfflineTracking row.
 */
public class SubmitLocationTrackingModel {
    @SerializedName("agentId")
    @Expose
    private String agentId;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("battery")
    @Expose
    private Integer battery;
    @SerializedName("netType")
    @Expose
    private String netType;
    @SerializedName("signalStrength")
    @Expose
    private String signalStrength;
    @SerializedName("gpsAccuracy")
    @Expose
    private String gpsAccuracy;
    @SerializedName("speed")
    @Expose
    private String speed;
    @SerializedName("locationAddress")
    @Expose
    private String locationAddress;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;

    /**
     * Latitude comes before longitude here, the reverse of PunchInPunchOutModel and
     * AddOutletModel. The six String parameters from netType to dateTime sit next to each other,
     * so the compiler cannot catch two of them swapped.
     */
    public SubmitLocationTrackingModel(String agentId, Double latitude, Double longitude, Integer battery, String netType, String signalStrength, String gpsAccuracy, String speed, String locationAddress, String dateTime) {
        this.agentId = agentId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.battery = battery;
        this.netType = netType;
        this.signalStrength = signalStrength;
        this.gpsAccuracy = gpsAccuracy;
        this.speed = speed;
        this.locationAddress = locationAddress;
        this.dateTime = dateTime;
    }
}
