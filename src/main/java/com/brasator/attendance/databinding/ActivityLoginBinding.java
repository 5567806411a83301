/*
 * Holds direct references to the id'd views of activity_login: login button, password and user
 * name inputs, root RelativeLayout and the forgot-password text, so the activity needs no
 * findViewById.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Binding for the layout activity_login. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText edPassword;

  @NonNull
  public final TextInputEditText edUserName;

  @NonNull
  public final RelativeLayout relativeViewLogin;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Parameters arrive in alphabetical order of field name and are stored unchanged;
   * _localFieldCount is handed to ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, TextInputEditText edPassword, TextInputEditText edUserName,
      RelativeLayout relativeViewLogin, TextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edPassword = edPassword;
    this.edUserName = edUserName;
    this.relativeViewLogin = relativeViewLogin;
    this.tvForgotPassword = tvForgotPassword;
  }
}
