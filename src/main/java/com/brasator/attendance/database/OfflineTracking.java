/*
 * Room entity for the OfflineTracking table: one row per recorded position with agent id,
 * coordinates, battery, network, signal, GPS accuracy, speed, address and time. Room reads and
 * writes the private fields through the getters and setters below.
 */
package com.brasator.attendance.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A tracked position kept until it is sent to the server.
 */
@Entity(tableName = "OfflineTracking")
public class OfflineTracking {
    /**
     * An id of 0 counts as unset, so Room assigns a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Column names carry a leading underscore, so raw queries must use _agentId and the like, not
     * the field names.
     */
    @ColumnInfo(name = "_agentId")
    private String agentId;
    /**
     * Boxed types let latitude, longitude and battery be stored as NULL when unset.
     */
    @ColumnInfo(name = "_latitude")
    private Double latitude;
    @ColumnInfo(name = "_longitude")
    private Double longitude;
    @ColumnInfo(name = "_battery")
    private Integer battery;
    /**
     * Network type, signal, accuracy and speed are kept as text; nothing here checks their form.
     */
    @ColumnInfo(name = "_netType")
    private String netType;
    @ColumnInfo(name = "_signalStrength")
    private String signalStrength;
    @ColumnInfo(name = "_gpsAccuracy")
    private String gpsAccuracy;
    @ColumnInfo(name = "_speed")
    private String speed;
    @ColumnInfo(name = "_locationAddress")
    private String locationAddress;
    /**
     * Time kept as plain text; any ordering on this column is by string, not by instant.
     */
    @ColumnInfo(name = "_dateTime")
    private String dateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getGpsAccuracy() {
        return gpsAccuracy;
    }

    public void setGpsAccuracy(String gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
