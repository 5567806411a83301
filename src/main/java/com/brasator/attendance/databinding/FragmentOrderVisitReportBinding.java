/*
 * Exposes the order-visit report screen's views as public fields: a report-type spinner, start and
 * end date inputs, a get-reports button, a results list and a scroll view. A subclass locates each
 * view and passes it through the protected constructor, so callers read the fields directly.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the layout fragment_order_visit_report; fields hold views by id and are
 * assigned once in the constructor.
 */
public abstract class FragmentOrderVisitReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTemplate12GetReports;

  @NonNull
  public final TextInputEditText edOrderEndDate;

  @NonNull
  public final TextInputEditText edOrderStartDate;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewOrderVisitReport;

  @NonNull
  public final Spinner spnSelectReport;

  /**
   * edOrderEndDate precedes edOrderStartDate and both have the same type, so a swapped argument
   * compiles silently and puts the dates on the wrong fields.
   */
  protected FragmentOrderVisitReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTemplate12GetReports, TextInputEditText edOrderEndDate,
      TextInputEditText edOrderStartDate, NestedScrollView nestedScrollView,
      RecyclerView recyclerViewOrderVisitReport, Spinner spnSelectReport) {
    // Runs before the final fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTemplate12GetReports = btnTemplate12GetReports;
    this.edOrderEndDate = edOrderEndDate;
    this.edOrderStartDate = edOrderStartDate;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewOrderVisitReport = recyclerViewOrderVisitReport;
    this.spnSelectReport = spnSelectReport;
  }
}
