/*
 * Binds ChangePasswordFragment's annotated view fields: the constructor looks up each view by id
 * in the inflated layout and assigns it with a type check, and unbind sets the same fields back to
 * null. findRequiredViewAsType throws when a view is missing or has another type, using the given
 * field description in its message.
 */
package com.brasator.attendance.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasator.attendance.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    target.inputOldPassword = Utils.findRequiredViewAsType(source, R.id.input_old_password, "field 'inputOldPassword'", EditText.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'inputNewPassword'", EditText.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputConfirmPassword'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.btnChangePwd = Utils.findRequiredViewAsType(source, R.id.btnChangePwd, "field 'btnChangePwd'", Button.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputOldPassword = null;
    target.inputNewPassword = null;
    target.inputConfirmPassword = null;
    target.nestedScrollView = null;
    target.btnChangePwd = null;
  }
}
