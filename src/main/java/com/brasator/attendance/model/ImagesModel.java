package com.brasator.attendance.model;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A photo picked on the profile screen: its local Uri and the name it is uploaded under.
 */
public class ImagesModel {
    /**
     * Both fields stay null until their setters run; neither setter checks its value.
     */
    @SerializedName("imagePath")
    @Expose
    private Uri imagePath;
    @SerializedName("imageName")
    @Expose
    private String imageName;

    public void setImagePath(Uri imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
