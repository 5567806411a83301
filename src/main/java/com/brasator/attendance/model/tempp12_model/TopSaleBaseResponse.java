/*
 * Gson envelope whose data is a single TopSaleDataModel object rather than a list, alongside a
 * status flag and a message; only status and data have getters.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of t12outlet_top_sale.
 */
public class TopSaleBaseResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private TopSaleDataModel data;

    public boolean getStatus() {
        return status;
    }

    public TopSaleDataModel getData() {
        return data;
    }
}
