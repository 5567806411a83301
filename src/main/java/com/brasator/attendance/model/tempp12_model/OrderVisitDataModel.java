/*
 * Gson model of one listed report: order id, outlet name, order amount and report date, plus a
 * nested list of OrderReport lines that each give a brand, a product and an ordered quantity.
 * Every field is read through a getter only.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One submitted report as listed by orderreport; reportDate is in millis.
 */
public class OrderVisitDataModel {
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("outletName")
    @Expose
    private String outletName;
    @SerializedName("orderAmount")
    @Expose
    private Double orderAmount;
    /**
     * Boxed Long, so a missing date arrives as null and must be checked before it is unboxed into
     * a millisecond value.
     */
    @SerializedName("reportDate")
    @Expose
    private Long reportDate;
    /**
     * The line list is null when the key is missing; OrderReport carries no rate or amount, only a
     * quantity per product.
     */
    @SerializedName("orderReports")
    @Expose
    private List<OrderReport> orderReports;

    public String getOrderId() {
        return orderId;
    }

    public String getOutletName() {
        return outletName;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public Long getReportDate() {
        return reportDate;
    }

    public List<OrderReport> getOrderReports() {
        return orderReports;
    }

    /**
     * One SKU line of the report.
     */
    public static class OrderReport {
        @SerializedName("brandName")
        @Expose
        private String brandName;
        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("orderQuantity")
        @Expose
        private Integer orderQuantity;

        public String getBrandName() {
            return brandName;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getOrderQuantity() {
            return orderQuantity;
        }
    }
}
