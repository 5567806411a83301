/*
 * Gson envelope holding a status flag, a message and a list of OutletsModel entries; only status
 * and data have getters, and data is null if the JSON omits it.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of t12routeoutlets and t12distributeroutlets.
 */
public class OutletsBaseResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<OutletsModel> data;

    public boolean getStatus() {
        return status;
    }

    public List<OutletsModel> getData() {
        return data;
    }
}
