/*
 * Exposes the profile screen's views as public fields: a submit button, five text inputs for name,
 * email, mobile, date of birth and an updated password, two image views and a scroll view. A
 * subclass finds the views and supplies them through the protected constructor, so callers use the
 * fields directly.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the layout fragment_my_profile; fields hold views by id and are
 * assigned once in the constructor.
 */
public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitUpdateProfile;

  @NonNull
  public final TextInputEditText edProfileDateOfBirth;

  @NonNull
  public final TextInputEditText edProfileEmail;

  @NonNull
  public final TextInputEditText edProfileMobile;

  @NonNull
  public final TextInputEditText edProfileName;

  @NonNull
  public final TextInputEditText edProfileUpdatePassword;

  /**
   * This field and imageViewProfile are separate views of the same type. The subclass fills this
   * one from slot 2 and imageViewProfile from slot 1, so swapping the two constructor arguments
   * still compiles but wires the images the wrong way round.
   */
  @NonNull
  public final ImageView imageProfileView;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The five TextInputEditText parameters share a type, so their argument order is checked only by
   * position, not by the compiler.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitUpdateProfile, TextInputEditText edProfileDateOfBirth,
      TextInputEditText edProfileEmail, TextInputEditText edProfileMobile,
      TextInputEditText edProfileName, TextInputEditText edProfileUpdatePassword,
      ImageView imageProfileView, ImageView imageViewProfile, NestedScrollView nestedScrollView) {
    // Must precede the final field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitUpdateProfile = btnSubmitUpdateProfile;
    this.edProfileDateOfBirth = edProfileDateOfBirth;
    this.edProfileEmail = edProfileEmail;
    this.edProfileMobile = edProfileMobile;
    this.edProfileName = edProfileName;
    this.edProfileUpdatePassword = edProfileUpdatePassword;
    this.imageProfileView = imageProfileView;
    this.imageViewProfile = imageViewProfile;
    this.nestedScrollView = nestedScrollView;
  }
}
