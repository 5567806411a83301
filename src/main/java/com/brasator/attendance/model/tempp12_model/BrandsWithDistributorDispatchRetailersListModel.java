/*
 * Read-only Gson model of one order line: brand and product names, rate, stock, scheme and order
 * quantities and amount, each read through a getter.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One earlier order line of an outlet.
 */
public class BrandsWithDistributorDispatchRetailersListModel {
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * rate and amount are boxed Double and the quantities boxed Integer, so any of them is null
     * when the JSON leaves the key out; a caller that unboxes them must check for null first.
     */
    @SerializedName("rate")
    @Expose
    private Double rate;
    @SerializedName("stock")
    @Expose
    private Integer stock;
    @SerializedName("schemeQuantity")
    @Expose
    private Integer schemeQuantity;
    @SerializedName("orderQuantity")
    @Expose
    private Integer orderQuantity;
    @SerializedName("amount")
    @Expose
    private Double amount;

    public String getBrandName() {
        return brandName;
    }

    public String getProductName() {
        return productName;
    }

    public Double getRate() {
        return rate;
    }

    public Integer getStock() {
        return stock;
    }

    public Integer getSchemeQuantity() {
        return schemeQuantity;
    }

    public Integer getOrderQuantity() {
        return orderQuantity;
    }

    public Double getAmount() {
        return amount;
    }
}
