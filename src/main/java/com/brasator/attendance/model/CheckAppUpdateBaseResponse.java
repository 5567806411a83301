/*
 * Gson fills status, message and data from the keys; message has no getter. A missing status reads
 * false and a missing data object stays null.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of user_app_updates.
 */
public class CheckAppUpdateBaseResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private CheckAppUpdateDataModel data;

    public boolean getStatus() {
        return status;
    }

    public CheckAppUpdateDataModel getData() {
        return data;
    }
}
