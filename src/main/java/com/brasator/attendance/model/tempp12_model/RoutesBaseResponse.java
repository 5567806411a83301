/*
 * Gson envelope holding a status flag, a message and a list of RoutesModel entries; callers read
 * only status and data, and status is false when the key is missing.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of routes/ and t12routes.
 */
public class RoutesBaseResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<RoutesModel> data;

    public boolean getStatus() {
        return status;
    }

    public List<RoutesModel> getData() {
        return data;
    }
}
