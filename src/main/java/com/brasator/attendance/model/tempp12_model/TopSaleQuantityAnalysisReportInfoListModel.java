/*
 * Read-only Gson model pairing a product name with an ordered quantity; the quantity is a boxed
 * Integer, so it is null when the JSON omits it and must be checked before any arithmetic.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product of the outlet with its total ordered quantity.
 */
public class TopSaleQuantityAnalysisReportInfoListModel {
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("orderQuantity")
    @Expose
    private Integer orderQuantity;

    public String getProductName() {
        return productName;
    }

    public Integer getOrderQuantity() {
        return orderQuantity;
    }
}
