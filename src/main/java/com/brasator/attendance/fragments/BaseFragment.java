package com.brasator.attendance.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brasator.attendance.utils.FileUtils;
import com.brasator.attendance.utils.PermissionUtils;
import com.brasator.attendance.utils.common.LoaderDialogFragment;

/**
 * Base of the app's fragments: loader and taking a photo with the camera.
 */
public class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * The two request codes must differ: one is matched in onActivityResult and the other in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_CAMERA_PERMISSION = 1002;
    private LoaderDialogFragment mLoader;
    /**
     * Uri of the file the camera writes the photo to.
     */
    protected Uri savedpath;

    protected void showLoader() {
        // Only one loader at a time: calling again while one is shown, or with no activity
        // attached, does nothing.
        if (mLoader == null && getActivity() != null) {
            mLoader = new LoaderDialogFragment();
            mLoader.show(getActivity().getFragmentManager(), LoaderDialogFragment.TAG);
        }
    }

    protected void hideLoader() {
        final LoaderDialogFragment loader = mLoader;
        // Cleared before dismissing, so calling hideLoader twice is a no-op and showLoader can
        // create a new loader at once.
        mLoader = null;
        // The loader's own activity: an answer may arrive after this fragment has been left.
        final Activity activity = loader != null ? loader.getActivity() : null;
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Allows state loss so a dismissal after the activity saved its state does not
                    // throw.
                    loader.dismissAllowingStateLoss();
                }
            });
        }
    }

    /**
     * Starts the camera for a new file in the app's pictures directory, asking for the camera
     * permission first when it is missing.
     */
    protected void selectImage() {
        // Without the permission this only asks and returns; onRequestPermissionsResult calls
        // selectImage again once it is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent takePictureIntent = FileUtils.newCameraIntent(requireContext());
        // The target Uri is kept here because assignImageToView reads savedpath rather than the
        // result intent.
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture does not call assignImageToView, but savedpath still holds this
        // attempt's Uri.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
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
