/*
 * Plain holder that pairs a display name with an int drawable id, storing both values exactly as
 * given.
 */
package com.brasator.attendance.model;

public class DashboardItemModel {
    private String itemName;
    private int itemDrawableId;

    public DashboardItemModel(String itemName, int itemDrawableId) {
        this.itemName = itemName;
        this.itemDrawableId = itemDrawableId;
    }

    /**
     * Leaves itemName null and itemDrawableId 0 until the setters run.
     */
    public DashboardItemModel() {
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemDrawableId() {
        return itemDrawableId;
    }

    public void setItemDrawableId(int itemDrawableId) {
        this.itemDrawableId = itemDrawableId;
    }
}
