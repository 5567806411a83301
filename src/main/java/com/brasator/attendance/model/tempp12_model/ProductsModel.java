/*
 * Holds one product record mapped by Gson, with each field bound to the JSON key of the same
 * spelling and marked @Expose. The accessors only read and assign, and the boxed types leave
 * absent keys as null.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductsModel {
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * The key is spelled discription, and the annotation string must keep that spelling for the
     * text to be filled.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    /**
     * uploadTime is a Long, so large numeric values fit. The class gives it no unit.
     */
    @SerializedName("uploadTime")
    @Expose
    private Long uploadTime;
    /**
     * Besides price, three more Double prices are kept side by side. They are independent fields
     * and none is computed from another here, so a missing one is null, not zero.
     */
    @SerializedName("retailerPrice")
    @Expose
    private Double retailerPrice;
    @SerializedName("distributorPrice")
    @Expose
    private Double distributorPrice;
    @SerializedName("superStocklistPrice")
    @Expose
    private Double superStocklistPrice;
    /**
     * schemeQuantity is a Double rather than an integer, so fractional values are accepted as
     * sent.
     */
    @SerializedName("schemeQuantity")
    @Expose
    private Double schemeQuantity;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public Double getRetailerPrice() {
        return retailerPrice;
    }

    public void setRetailerPrice(Double retailerPrice) {
        this.retailerPrice = retailerPrice;
    }

    public Double getDistributorPrice() {
        return distributorPrice;
    }

    public void setDistributorPrice(Double distributorPrice) {
        this.distributorPrice = distributorPrice;
    }

    public Double getSuperStocklistPrice() {
        return superStocklistPrice;
    }

    public void setSuperStocklistPrice(Double superStocklistPrice) {
        this.superStocklistPrice = superStocklistPrice;
    }

    public Double getSchemeQuantity() {
        return schemeQuantity;
    }

    public void setSchemeQuantity(Double schemeQuantity) {
        this.schemeQuantity = schemeQuantity;
    }
}
