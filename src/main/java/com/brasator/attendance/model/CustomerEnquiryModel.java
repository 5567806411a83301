/*
 * Gson fills the three fields from their keys. All three are reference types, so any missing key
 * gives null, and getQuantity must be checked before unboxing.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One customer enquiry line shown by CustomerDetailsAdapter.
 */
public class CustomerEnquiryModel {
    @SerializedName("skuId")
    @Expose
    private String skuId;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getSkuId() {
        return skuId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getRemarks() {
        return remarks;
    }
}
