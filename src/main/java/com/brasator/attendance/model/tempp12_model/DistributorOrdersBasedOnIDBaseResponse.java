/*
 * Gson envelope carrying a status flag, a message and a list of DistributorOrdersBasedOnIDModel
 * entries; only status and data have getters, and data is null when the JSON has no data key.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of t12DistributorOrdersToDispatch.
 */
public class DistributorOrdersBasedOnIDBaseResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<DistributorOrdersBasedOnIDModel> data;

    public boolean getStatus() {
        return status;
    }

    public List<DistributorOrdersBasedOnIDModel> getData() {
        return data;
    }
}
