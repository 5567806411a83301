package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer whose data is an Integer (punch, leave, profile, dispatch report).
 */
public class DataIntegerBaseResponse {
    /**
     * Only status has a getter; it is false when the key is absent.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Integer data;

    public boolean getStatus() {
        return status;
    }
}
