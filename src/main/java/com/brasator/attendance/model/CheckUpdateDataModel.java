/*
 * Holds two Gson-mapped yes/no answers from an update check.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Function         :          For Adding all the application data...
 * Class            :          CheckUpdateDataModel
 */

public class CheckUpdateDataModel {

    /**
     * This is a boxed Boolean, so an absent key leaves null. Using getIsupdateAvailable() or
     * getAllow() directly in an if unboxes the value and throws NullPointerException when it is
     * null.
     */
    @SerializedName("isupdateAvailable")
    @Expose
    private Boolean isupdateAvailable;
    @SerializedName("allow")
    @Expose
    private Boolean allow;

    public Boolean getIsupdateAvailable() {
        return isupdateAvailable;
    }

    public void setIsupdateAvailable(Boolean isupdateAvailable) {
        this.isupdateAvailable = isupdateAvailable;
    }

    public Boolean getAllow() {
        return allow;
    }

    public void setAllow(Boolean allow) {
        this.allow = allow;
    }

}
