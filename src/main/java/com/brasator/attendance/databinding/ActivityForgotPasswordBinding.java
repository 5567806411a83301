/*
 * Holds direct references to the id'd views of activity_forgot_password: the submit button, the
 * agent id input and the root RelativeLayout, filled in by ActivityForgotPasswordBindingImpl.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Binding for the layout activity_forgot_password. */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final TextInputEditText edAgentId;

  @NonNull
  public final RelativeLayout relativeViewForgotPassword;

  /**
   * Stores the three views as given; _localFieldCount goes to ViewDataBinding, and the subclass
   * sets it to 0.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnForgotPassword, TextInputEditText edAgentId,
      RelativeLayout relativeViewForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.edAgentId = edAgentId;
    this.relativeViewForgotPassword = relativeViewForgotPassword;
  }
}
