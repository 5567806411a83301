/*
 * Exposes three buttons, for summary, work-hour and details attendance views, as public fields. A
 * subclass finds them and passes them to the protected constructor.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the layout fragment_view_attendance; fields hold views by id and are
 * assigned once in the constructor.
 */
public abstract class FragmentViewAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetailsAttendance;

  @NonNull
  public final Button btnSummaryAttendance;

  @NonNull
  public final Button btnWorkHourAttendance;

  /**
   * All three parameters are Buttons, so argument order alone decides which button lands in which
   * field.
   */
  protected FragmentViewAttendanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDetailsAttendance, Button btnSummaryAttendance,
      Button btnWorkHourAttendance) {
    // Must precede the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetailsAttendance = btnDetailsAttendance;
    this.btnSummaryAttendance = btnSummaryAttendance;
    this.btnWorkHourAttendance = btnWorkHourAttendance;
  }
}
