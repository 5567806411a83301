/*
 * Declares the attendance work-hour screen's view fields: a text field, a text input layout, a
 * button, a nested LinearLayout and a recycler list, with the root LinearLayout
 * linearWorkHourAttendance filled by the subclass from slot 0.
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
 * Binding for the layout fragment_attendance_work_hour; fields hold views by id and are
 * assigned once in the constructor.
 */
public abstract class FragmentAttendanceWorkHourBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAttendanceWorkHour;

  @NonNull
  public final TextInputEditText edWorkHourMonthYear;

  @NonNull
  public final LinearLayout linearWorkHourAttendance;

  @NonNull
  public final RecyclerView recyclerViewAttendanceWorkHour;

  @NonNull
  public final TextInputLayout textInputWorkHourMonthYear;

  @NonNull
  public final LinearLayout viewAttendanceWorkHour;

  /**
   * Parameters run alphabetically by field name; the root and nested LinearLayouts share a type,
   * so mixing them compiles silently. Every field is final and has no setter, so each view must be
   * passed here and stays fixed for the binding's life.
   */
  protected FragmentAttendanceWorkHourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAttendanceWorkHour, TextInputEditText edWorkHourMonthYear,
      LinearLayout linearWorkHourAttendance, RecyclerView recyclerViewAttendanceWorkHour,
      TextInputLayout textInputWorkHourMonthYear, LinearLayout viewAttendanceWorkHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttendanceWorkHour = btnAttendanceWorkHour;
    this.edWorkHourMonthYear = edWorkHourMonthYear;
    this.linearWorkHourAttendance = linearWorkHourAttendance;
    this.recyclerViewAttendanceWorkHour = recyclerViewAttendanceWorkHour;
    this.textInputWorkHourMonthYear = textInputWorkHourMonthYear;
    this.viewAttendanceWorkHour = viewAttendanceWorkHour;
  }
}
