/*
 * Connects an AttendanceFragment to its layout: the constructor looks up seven views by id in the
 * given root and stores each into the matching field of the target, and unbind clears them again.
 * A binding is single-use, because after unbind it holds no target and a second unbind throws.
 */
package com.brasator.attendance.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasator.attendance.R;

public class AttendanceFragment_ViewBinding implements Unbinder {
  private AttendanceFragment target;

  @UiThread
  public AttendanceFragment_ViewBinding(AttendanceFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the root or the
    // view is not of the requested class. Fields assigned before a failing lookup stay set.
    target.btnPunchIn = Utils.findRequiredViewAsType(source, R.id.btnViewPunchIn, "field 'btnPunchIn'", Button.class);
    target.btnPunchOut = Utils.findRequiredViewAsType(source, R.id.btnViewPunchOut, "field 'btnPunchOut'", Button.class);
    target.layoutAttendance = Utils.findRequiredViewAsType(source, R.id.linearLayoutAttendance, "field 'layoutAttendance'", LinearLayout.class);
    target.linearLayoutCameraView = Utils.findRequiredViewAsType(source, R.id.linearViewCameraLayout, "field 'linearLayoutCameraView'", LinearLayout.class);
    target.imageViewSelfie = Utils.findRequiredViewAsType(source, R.id.image_profile_view, "field 'imageViewSelfie'", ImageView.class);
    target.imageViewCameraSelfie = Utils.findRequiredViewAsType(source, R.id.imageView_camera_selfie, "field 'imageViewCameraSelfie'", ImageView.class);
    target.tvAttendanceDoneDay = Utils.findRequiredViewAsType(source, R.id.tvAttendanceDone, "field 'tvAttendanceDoneDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views, so they can be collected
    // together with the layout.
    target.btnPunchIn = null;
    target.btnPunchOut = null;
    target.layoutAttendance = null;
    target.linearLayoutCameraView = null;
    target.imageViewSelfie = null;
    target.imageViewCameraSelfie = null;
    target.tvAttendanceDoneDay = null;
  }
}
