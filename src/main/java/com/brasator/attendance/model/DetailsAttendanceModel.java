/*
 * Holds one attendance record exactly as Gson reads it. It has punch-in and punch-out times and
 * locations as strings, working hours both as a string and as a Long, a punch-out type, an image
 * path and a coordinate pair. Nothing converts or checks these values, and each getter returns
 * what was parsed.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Function         :          For showing details attendance data in this model class...
 * Class            :          DetailsAttendanceModel
 */

public class DetailsAttendanceModel {

    /**
     * Gson matches this key string exactly, so its spelling must stay as written for the member to
     * be read. The same holds for langitude below.
     */
    @SerializedName("attedanceType")
    @Expose
    private String attedanceType;
    @SerializedName("punchInTime")
    @Expose
    private String punchInTime;
    @SerializedName("punchOutTime")
    @Expose
    private String punchOutTime;
    @SerializedName("punchInLocation")
    @Expose
    private String punchInLocation;
    @SerializedName("punchOutLocation")
    @Expose
    private String punchOutLocation;
    @SerializedName("workingHours")
    @Expose
    private String workingHours;
    /**
     * This is a primitive int, so a missing key reads as 0.
     */
    @SerializedName("punchOutType")
    @Expose
    private int punchOutType;
    /**
     * Null when the key is absent; the path is stored without any checks.
     */
    @SerializedName("imagePath")
    @Expose
    private String imagePath;
    /**
     * The Long fields stay null when absent. Assigning a getter result to a long unboxes it and
     * throws NullPointerException on null.
     */
    @SerializedName("punchInDateTime")
    @Expose
    private Long punchInDateTime;
    /**
     * A missing coordinate reads as 0.0, which is also a valid value, so absence cannot be
     * detected from these doubles alone.
     */
    @SerializedName("langitude")
    @Expose
    private double langitude;
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("workingTime")
    @Expose
    private Long workingTime;

    public String getAttedanceType() {
        return attedanceType;
    }

    public void setAttedanceType(String attedanceType) {
        this.attedanceType = attedanceType;
    }

    public String getPunchInTime() {
        return punchInTime;
    }

    public void setPunchInTime(String punchInTime) {
        this.punchInTime = punchInTime;
    }

    public String getPunchOutTime() {
        return punchOutTime;
    }

    public void setPunchOutTime(String punchOutTime) {
        this.punchOutTime = punchOutTime;
    }

    public String getPunchInLocation() {
        return punchInLocation;
    }

    public void setPunchInLocation(String punchInLocation) {
        this.punchInLocation = punchInLocation;
    }

    public String getPunchOutLocation() {
        return punchOutLocation;
    }

    public void setPunchOutLocation(String punchOutLocation) {
        this.punchOutLocation = punchOutLocation;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public int getPunchOutType() {
        return punchOutType;
    }

    public void setPunchOutType(int punchOutType) {
        this.punchOutType = punchOutType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Long getPunchInDateTime() {
        return punchInDateTime;
    }

    public void setPunchInDateTime(Long punchInDateTime) {
        this.punchInDateTime = punchInDateTime;
    }

    public double getLangitude() {
        return langitude;
    }

    public void setLangitude(double langitude) {
        this.langitude = langitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Long getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(Long workingTime) {
        this.workingTime = workingTime;
    }
}
