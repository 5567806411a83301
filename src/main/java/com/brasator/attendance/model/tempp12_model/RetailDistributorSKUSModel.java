/*
 * Gson model of a SKU line that the app both builds and reads. Setters fill every field, while
 * getters read back the names, stock, rate, order quantity and amount. brandId, productId and
 * schemeQuantity have setters but no getters, so they are only written, for serialization.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One SKU line of a retail report.
 */
public class RetailDistributorSKUSModel {
    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Every numeric field is boxed, so a field that is never set stays null, and Gson by default
     * leaves null fields out of the JSON it writes.
     */
    @SerializedName("stock")
    @Expose
    private Integer stock;
    @SerializedName("rate")
    @Expose
    private Double rate;
    @SerializedName("orderQuantity")
    @Expose
    private Integer orderQuantity;
    @SerializedName("schemeQuantity")
    @Expose
    private Integer schemeQuantity;
    /**
     * amount is stored exactly as given and no setter derives it from rate and orderQuantity, so a
     * caller that changes either of those must set amount again to keep the line consistent.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    public String getBrandName() {
        return brandName;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getStock() {
        return stock;
    }

    public Double getRate() {
        return rate;
    }

    public Integer getOrderQuantity() {
        return orderQuantity;
    }

    public Double getAmount() {
        return amount;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setOrderQuantity(Integer orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setSchemeQuantity(Integer schemeQuantity) {
        this.schemeQuantity = schemeQuantity;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
