/*
 * Shows one image full screen: it binds the image view with ButterKnife, sets the toolbar title,
 * reads a URL stored under IMAGES_KEY in the launching intent, and loads it with Glide only when
 * it is non-empty.
 */
package com.brasator.attendance.activities;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasator.attendance.R;
import com.bumptech.glide.Glide;

public class FullImageActivity extends BaseActivity {

    @BindView(R.id.imageFullView)
    ImageView imageFullView;
    public final static String IMAGES_KEY = "com.brasator.attendance.adapters.images_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        ButterKnife.bind(this);
        setToolbarVisible(getString(R.string.full_image_view_title));
        String imageUrl = getIntent().getStringExtra(IMAGES_KEY);
        if (!imageUrl.isEmpty()) {
            Glide.with(this).load(imageUrl).into(imageFullView);
        }
    }
}
