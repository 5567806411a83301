/*
 * Wraps two lists parsed from one JSON object, one under amountAnalysisReportInfoList and one
 * under quantityAnalysisReportInfoList, each bound with @SerializedName and @Expose.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopSaleDataModel {
    @SerializedName("amountAnalysisReportInfoList")
    @Expose
    private List<TopSaleAmountAnalysisReportInfoListModel> amountAnalysisReportInfoList = null;
    @SerializedName("quantityAnalysisReportInfoList")
    @Expose
    private List<TopSaleQuantityAnalysisReportInfoListModel> quantityAnalysisReportInfoList = null;

    public List<TopSaleAmountAnalysisReportInfoListModel> getAmountAnalysisReportInfoList() {
        return amountAnalysisReportInfoList;
    }

    public void setAmountAnalysisReportInfoList(List<TopSaleAmountAnalysisReportInfoListModel> amountAnalysisReportInfoList) {
        this.amountAnalysisReportInfoList = amountAnalysisReportInfoList;
    }

    public List<TopSaleQuantityAnalysisReportInfoListModel> getQuantityAnalysisReportInfoList() {
        return quantityAnalysisReportInfoList;
    }

    public void setQuantityAnalysisReportInfoList(List<TopSaleQuantityAnalysisReportInfoListModel> quantityAnalysisReportInfoList) {
        this.quantityAnalysisReportInfoList = quantityAnalysisReportInfoList;
    }
}
