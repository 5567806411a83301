package com.brasator.attendance.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brasator.attendance.R;
import com.brasator.attendance.utils.FileUtils;
import com.brasator.attendance.utils.PermissionUtils;
import com.brasator.attendance.utils.common.LoaderDialogFragment;

/**
 * Base of the app's activities: loader, toolbar with back arrow, and taking a photo with the camera.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_CAMERA_PERMISSION = 1002;
    private LoaderDialogFragment mLoader;
    /**
     * Uri of the file the camera writes the photo to.
     */
    protected Uri savedpath;

    protected void showLoader() {
        if (mLoader == null) {
            mLoader = new LoaderDialogFragment();
            mLoader.show(getFragmentManager(), LoaderDialogFragment.TAG);
        }
    }

    protected void hideLoader() {
        final LoaderDialogFragment loader = mLoader;
        mLoader = null;
        if (loader != null && !isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loader.dismissAllowingStateLoss();
                }
            });
        }
    }

    protected void setToolbarVisible(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts the camera for a new file in the app's pictures directory, asking for the camera
     * permission first when it is missing.
     */
    protected void selectImage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent takePictureIntent = FileUtils.newCameraIntent(this);
        savedpath = takePictureIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "selectImage: no camera app " + e.getMessage());
        }
    }

    /**
     * Called with savedpath holding the taken photo.
     */
    protected void assignImageToView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            assignImageToView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION && PermissionUtils.isPermissionGranted(permissions, grantResults)) {
            selectImage();
        }
    }
}
