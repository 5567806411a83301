/*
 * Carries the agent id, an app id and a version number for an app-update request, mapped to JSON
 * by Gson.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Function         :          For updating application for attendance...
 * Class            :          UserAppUpdateModel
 */

public class UserAppUpdateModel {

    @SerializedName("agentId")
    @Expose
    private String agentId;
    @SerializedName("appId")
    @Expose
    private int appId;
    /**
     * This is an int, so the version must be a whole number no larger than Integer.MAX_VALUE.
     */
    @SerializedName("versionNum")
    @Expose
    private int versionNum;

    /**
     * Leaves agentId null and both ints at 0. By default Gson skips the null id when writing but
     * still writes the ints.
     */
    public UserAppUpdateModel() {
    }

    public UserAppUpdateModel(String agentId, int appId, int versionNum) {
        this.agentId = agentId;
        this.appId = appId;
        this.versionNum = versionNum;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }
}
