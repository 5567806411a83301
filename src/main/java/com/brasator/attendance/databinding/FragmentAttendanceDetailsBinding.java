/*
 * Declares the attendance details screen's view fields: a text field, a text input layout, a
 * button and a recycler list, under a LinearLayout that the subclass fills from slot 0, the root.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the layout fragment_attendance_details; fields hold views by id and are
 * assigned once in the constructor.
 */
public abstract class FragmentAttendanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAttendanceDetails;

  @NonNull
  public final TextInputEditText edDetailsDayMonthYear;

  @NonNull
  public final LinearLayout linearViewAttendanceDetails;

  @NonNull
  public final RecyclerView recyclerViewAttendanceDetails;

  @NonNull
  public final TextInputLayout textInputDetailsDayMonthYear;

  /**
   * Parameters run alphabetically by field name, not by layout slot, so callers must match by
   * name; for example the Button comes first though it sits in slot 3.
   */
  protected FragmentAttendanceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAttendanceDetails, TextInputEditText edDetailsDayMonthYear,
      LinearLayout linearViewAttendanceDetails, RecyclerView recyclerViewAttendanceDetails,
      TextInputLayout textInputDetailsDayMonthYear) {
    // The base class receives the component, root and local field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttendanceDetails = btnAttendanceDetails;
    this.edDetailsDayMonthYear = edDetailsDayMonthYear;
    this.linearViewAttendanceDetails = linearViewAttendanceDetails;
    this.recyclerViewAttendanceDetails = recyclerViewAttendanceDetails;
    this.textInputDetailsDayMonthYear = textInputDetailsDayMonthYear;
  }
}
