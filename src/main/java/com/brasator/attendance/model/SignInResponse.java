/*
 * Maps the sign-in reply: a status flag, a message, and a Data block with the user's profile,
 * target figures and a list of monthly target entries. Fields are public and read directly, as
 * there are no accessors.
 */
package com.brasator.attendance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignInResponse {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * This is a primitive boolean, so a missing key reads as false.
     */
    @SerializedName("status")
    @Expose
    public boolean status;

    /**
     * Declared static, so instances need no enclosing SignInResponse and Gson can build them on
     * their own. The same applies to LastFourMonthsTarget.
     */
    public static class Data {
        @SerializedName("actualTarget")
        @Expose
        public int actualTarget;
        @SerializedName("achievedTarget")
        @Expose
        public int achievedTarget;
        @SerializedName("cityName")
        @Expose
        public String cityName;
        @SerializedName("mobileNumber")
        @Expose
        public String mobileNumber;
        @SerializedName("regionId")
        @Expose
        public int regionId;
        @SerializedName("template")
        @Expose
        public int template;
        @SerializedName("unreadMsgs")
        @Expose
        public int unreadMsgs;
        @SerializedName("mc_Name")
        @Expose
        public String mc_Name;
        @SerializedName("mc_Id")
        @Expose
        public String mc_Id;
        @SerializedName("city_Id")
        @Expose
        public int city_Id;
        @SerializedName("firstTime")
        @Expose
        public boolean firstTime;
        @SerializedName("imageURL")
        @Expose
        public String imageURL;
        @SerializedName("parentIdImageUrl")
        @Expose
        public String parentIdImageUrl;
        @SerializedName("imei")
        @Expose
        public String imei;
        @SerializedName("emailId")
        @Expose
        public String emailId;
        @SerializedName("password")
        @Expose
        public String password;
        @SerializedName("dateOfBirth")
        @Expose
        public String dateOfBirth;
        /**
         * Null rather than an empty list when the key is absent, so check it before iterating.
         */
        @SerializedName("lastFourMonthsTarget")
        @Expose
        public List<LastFourMonthsTarget> lastFourMonthsTarget;
    }

    /**
     * One month's entry. month and year are ints as sent, with no range check, and the two target
     * figures are kept separately rather than as a ratio.
     */
    public static class LastFourMonthsTarget {
        @SerializedName("month")
        @Expose
        public int month;
        @SerializedName("totalTarget")
        @Expose
        public int totalTarget;
        @SerializedName("targetAchieved")
        @Expose
        public int targetAchieved;
        @SerializedName("year")
        @Expose
        public int year;
    }
}
