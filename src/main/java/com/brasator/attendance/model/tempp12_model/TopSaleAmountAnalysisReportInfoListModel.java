package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product of the outlet with its total ordered amount.
 */
public class TopSaleAmountAnalysisReportInfoListModel {
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * This is boxed and stays null when the server omits it.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    public String getProductName() {
        return productName;
    }

    public Double getAmount() {
        return amount;
    }
}
