/*
 * Declares the attendance summary screen's view fields: two text fields, two text input layouts, a
 * button, a nested LinearLayout and a recycler list, under a root LinearLayout. The constructor
 * assigns every final field once; a subclass supplies the views it mapped.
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
 * Binding for the layout fragment_attendance_summary; fields hold views by id and are
 * assigned once in the constructor.
 */
public abstract class FragmentAttendanceSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAttendanceSummary;

  @NonNull
  public final TextInputEditText edAttendanceSummaryFromMonth;

  @NonNull
  public final TextInputEditText edAttendanceSummaryToMonth;

  @NonNull
  public final LinearLayout linearViewAttendanceSummary;

  @NonNull
  public final RecyclerView recyclerViewAttendanceSummary;

  @NonNull
  public final TextInputLayout textInputAttendanceSummaryTo;

  @NonNull
  public final TextInputLayout textInputSummaryFrom;

  @NonNull
  public final LinearLayout viewAttendanceSummary;

  /**
   * Parameters follow alphabetical field order; linearViewAttendanceSummary is the root (slot 0)
   * and viewAttendanceSummary a nested view (slot 6), both LinearLayout, so swapping them compiles
   * but gives the root's role to the inner view. The text fields and input layouts come in
   * same-type pairs with the same risk.
   */
  protected FragmentAttendanceSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAttendanceSummary,
      TextInputEditText edAttendanceSummaryFromMonth, TextInputEditText edAttendanceSummaryToMonth,
      LinearLayout linearViewAttendanceSummary, RecyclerView recyclerViewAttendanceSummary,
      TextInputLayout textInputAttendanceSummaryTo, TextInputLayout textInputSummaryFrom,
      LinearLayout viewAttendanceSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttendanceSummary = btnAttendanceSummary;
    this.edAttendanceSummaryFromMonth = edAttendanceSummaryFromMonth;
    this.edAttendanceSummaryToMonth = edAttendanceSummaryToMonth;
    this.linearViewAttendanceSummary = linearViewAttendanceSummary;
    this.recyclerViewAttendanceSummary = recyclerViewAttendanceSummary;
    this.textInputAttendanceSummaryTo = textInputAttendanceSummaryTo;
    this.textInputSummaryFrom = textInputSummaryFrom;
    this.viewAttendanceSummary = viewAttendanceSummary;
  }
}
