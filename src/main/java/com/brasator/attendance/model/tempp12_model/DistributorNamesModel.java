/*
 * Read-only Gson model holding an id and a name, both strings, read through getters; the id is
 * kept as text, not as a number.
 */
package com.brasator.attendance.model.tempp12_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One distributor outlet of the agent.
 */
public class DistributorNamesModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
