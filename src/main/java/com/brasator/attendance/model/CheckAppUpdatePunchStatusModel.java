/*
 * Carries the punch configuration nested inside the update-check result as plain int values. Gson
 * fills them from the key named on each field, and nothing here interprets them.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Function         :          For Adding all the attendance application punch information
 * Class            :          CheckAppUpdatePunchStatusModel
 */

public class CheckAppUpdatePunchStatusModel {

    /**
     * Every field here is a primitive int, so a key missing from the JSON reads as 0. That cannot
     * be told apart from an explicit 0, unlike the Integer fields in AgentPunchInfoModel.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("multiPunch")
    @Expose
    private int multiPunch;
    @SerializedName("selfi")
    @Expose
    private int selfi;
    @SerializedName("selfiMandatory")
    @Expose
    private int selfiMandatory;

    /**
     * Gson expects a whole JSON number for each of these fields. A fractional or out-of-int-range
     * value makes parsing fail with an exception rather than being truncated.
     */
    @SerializedName("groupId")
    @Expose
    private int groupId;

    @SerializedName("geoPunch")
    @Expose
    private int geoPunch;

    @SerializedName("autoPunch")
    @Expose
    private int autoPunch;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMultiPunch() {
        return multiPunch;
    }

    public void setMultiPunch(int multiPunch) {
        this.multiPunch = multiPunch;
    }

    public int getSelfi() {
        return selfi;
    }

    public void setSelfi(int selfi) {
        this.selfi = selfi;
    }

    public int getSelfiMandatory() {
        return selfiMandatory;
    }

    public void setSelfiMandatory(int selfiMandatory) {
        this.selfiMandatory = selfiMandatory;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGeoPunch() {
        return geoPunch;
    }

    public void setGeoPunch(int geoPunch) {
        this.geoPunch = geoPunch;
    }

    public int getAutoPunch() {
        return autoPunch;
    }

    public void setAutoPunch(int autoPunch) {
        this.autoPunch = autoPunch;
    }
}
