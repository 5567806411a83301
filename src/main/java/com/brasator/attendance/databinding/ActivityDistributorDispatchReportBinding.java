/*
 * Holds direct references to the id'd views of activity_distributor_dispatch_report: submit
 * button, root LinearLayout, report list, distributor spinner and toolbar.
 * ActivityDistributorDispatchReportBindingImpl finds these views and hands them to the
 * constructor.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for the layout activity_distributor_dispatch_report. */
public abstract class ActivityDistributorDispatchReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDistributorDispatchSubmitReport;

  /**
   * The layout's root; the subclass passes slot 0 here.
   */
  @NonNull
  public final LinearLayout linearViewDistributorDispatch;

  @NonNull
  public final RecyclerView recyclerViewDistributorDispatchReports;

  @NonNull
  public final Spinner spinnerDistributorName;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Arguments are stored in the final fields unchanged; _localFieldCount is passed on to
   * ViewDataBinding, and the subclass gives 0 because no fields are observed.
   */
  protected ActivityDistributorDispatchReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDistributorDispatchSubmitReport,
      LinearLayout linearViewDistributorDispatch,
      RecyclerView recyclerViewDistributorDispatchReports, Spinner spinnerDistributorName,
      Toolbar toolbar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDistributorDispatchSubmitReport = btnDistributorDispatchSubmitReport;
    this.linearViewDistributorDispatch = linearViewDistributorDispatch;
    this.recyclerViewDistributorDispatchReports = recyclerViewDistributorDispatchReports;
    this.spinnerDistributorName = spinnerDistributorName;
    this.toolbar2 = toolbar2;
  }
}
