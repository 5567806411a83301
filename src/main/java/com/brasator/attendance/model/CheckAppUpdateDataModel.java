/*
 * Groups the result of an update check into one Gson-mapped object. Update availability, punch
 * settings and the user group arrive as nested objects, each mapped by its own model class. A
 * numeric report status sits beside them.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Function         :          For Adding all the data (modules) of check update
 * Class            :          CheckAppUpdateDataModel
 */

public class CheckAppUpdateDataModel {

    /**
     * A nested object is null when its key is absent, so callers must check it before calling its
     * getters.
     */
    @SerializedName("appUpdates")
    @Expose
    private CheckUpdateDataModel appUpdates;
    @SerializedName("punchStatus")
    @Expose
    private CheckAppUpdatePunchStatusModel punchStatus;

    @SerializedName("userGroup")
    @Expose
    private CheckAppUpdateUserGroupModel userGroup;

    /**
     * This is a primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("reportStatus")
    @Expose
    private int reportStatus;

    public CheckUpdateDataModel getAppUpdates() {
        return appUpdates;
    }

    public void setAppUpdates(CheckUpdateDataModel appUpdates) {
        this.appUpdates = appUpdates;
    }

    public CheckAppUpdatePunchStatusModel getPunchStatus() {
        return punchStatus;
    }

    public void setPunchStatus(CheckAppUpdatePunchStatusModel punchStatus) {
        this.punchStatus = punchStatus;
    }

    public CheckAppUpdateUserGroupModel getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(CheckAppUpdateUserGroupModel userGroup) {
        this.userGroup = userGroup;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }
}
