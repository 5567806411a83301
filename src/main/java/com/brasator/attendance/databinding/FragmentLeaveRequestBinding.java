/*
 * Exposes the leave-request screen's views as public fields: a submit button, a constraint layout
 * root, a leave-type spinner and two text inputs for a date and remarks. The protected constructor
 * forwards the standard binding arguments to ViewDataBinding and then stores each view it
 * receives.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the layout fragment_leave_request; fields hold views by id and are
 * assigned once in the constructor.
 */
public abstract class FragmentLeaveRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubLeaveReq;

  @NonNull
  public final ConstraintLayout constriantLeaveRequest;

  @NonNull
  public final Spinner spinnerLeaveRequestType;

  @NonNull
  public final TextInputEditText textInputDate;

  @NonNull
  public final TextInputEditText textInputRemarks;

  /**
   * The two TextInputEditText parameters share a type, so swapping the date and remarks arguments
   * compiles but attaches each field to the other view.
   */
  protected FragmentLeaveRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSubLeaveReq, ConstraintLayout constriantLeaveRequest,
      Spinner spinnerLeaveRequestType, TextInputEditText textInputDate,
      TextInputEditText textInputRemarks) {
    // Must run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubLeaveReq = buttonSubLeaveReq;
    this.constriantLeaveRequest = constriantLeaveRequest;
    this.spinnerLeaveRequestType = spinnerLeaveRequestType;
    this.textInputDate = textInputDate;
    this.textInputRemarks = textInputRemarks;
  }
}
