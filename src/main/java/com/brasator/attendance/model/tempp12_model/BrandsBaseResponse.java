/*
 * Gson model of a response envelope: a status flag, a message and a list of brands, each an id and
 * a name read through getters. There are no setters or constructor, so Gson fills the fields from
 * the JSON keys named in @SerializedName.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of brand: the brands the agent sells.
 */
public class BrandsBaseResponse {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Brand> data;

    public boolean getStatus() {
        return status;
    }

    public List<Brand> getData() {
        return data;
    }

    /**
     * One brand.
     */
    public static class Brand {
        @SerializedName("brandId")
        @Expose
        private Integer brandId;
        @SerializedName("brandName")
        @Expose
        private String brandName;

        public Integer getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
