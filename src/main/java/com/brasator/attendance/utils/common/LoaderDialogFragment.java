/*
 * A non-cancelable loading overlay: a dialog fragment that inflates the loader layout into a
 * window with no title and a transparent background, so only the layout's own content is visible.
 */
package com.brasator.attendance.utils.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brasator.attendance.R;

public class LoaderDialogFragment extends DialogFragment {

    public static final String TAG = LoaderDialogFragment.class.getSimpleName();

    public LoaderDialogFragment() {
        // This is set in the constructor, so back presses and outside taps cannot dismiss the
        // dialog; it must be closed from code.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loader_dialog, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
