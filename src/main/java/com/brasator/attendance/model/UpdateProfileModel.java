/*
 * Every field is set once by the constructor and read only by Gson when it writes the body. All
 * five parameters are Strings, so the compiler cannot catch a swap among name, email, mobile and
 * date of birth. With Gson's default settings, null arguments are left out of the JSON.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of profile (PUT), under the profile keys of signin/; dateOfBirth is yyyy-MM-dd.
 */
public class UpdateProfileModel {
    @SerializedName("mc_Id")
    @Expose
    private String mc_Id;
    @SerializedName("mc_Name")
    @Expose
    private String mc_Name;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;

    public UpdateProfileModel(String mc_Id, String mc_Name, String emailId, String mobileNumber, String dateOfBirth) {
        this.mc_Id = mc_Id;
        this.mc_Name = mc_Name;
        this.emailId = emailId;
        this.mobileNumber = mobileNumber;
        this.dateOfBirth = dateOfBirth;
    }
}
