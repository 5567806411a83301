/*
 * Gson envelope whose data key holds a list of BrandsWithDistributorDispatchRetailersListModel
 * lines, next to a status flag and a message. Only status and data have getters; status is a
 * primitive boolean, so it reads false when the key is absent.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of t12DistributorDispatchReportPreInfo: the outlet's earlier order lines.
 */
public class BrandsWithDistributorDispatchDataBaseResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<BrandsWithDistributorDispatchRetailersListModel> data;

    public boolean getStatus() {
        return status;
    }

    public List<BrandsWithDistributorDispatchRetailersListModel> getData() {
        return data;
    }
}
