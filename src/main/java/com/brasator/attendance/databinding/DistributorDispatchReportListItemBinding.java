/*
 * Declares the typed view fields for a list row: a text view, two text fields, a text input
 * layout, two spinners inside their own LinearLayouts, and a button. Each field is final and set
 * once by the constructor, which a subclass calls with the views it looked up from the row.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding for the layout distributor_dispatch_report_list_item. */
public abstract class DistributorDispatchReportListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final TextInputEditText edDispatchedOrderAmt;

  @NonNull
  public final TextInputEditText edOrderAmount;

  @NonNull
  public final LinearLayout layoutSpinnerDistributor;

  @NonNull
  public final LinearLayout layoutSpinnerNoRemarks;

  @NonNull
  public final Spinner spinnerDistributorDispatched;

  @NonNull
  public final Spinner spinnerNoRemarks;

  @NonNull
  public final TextInputLayout textInputDispatchedOrderAmt;

  @NonNull
  public final TextView tvRetailerProductName;

  /**
   * Parameters run in alphabetical field order, so a caller must pass views by name, not by layout
   * position; the two Spinner and two LinearLayout parameters are easy to swap unnoticed.
   */
  protected DistributorDispatchReportListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddToCart, TextInputEditText edDispatchedOrderAmt,
      TextInputEditText edOrderAmount, LinearLayout layoutSpinnerDistributor,
      LinearLayout layoutSpinnerNoRemarks, Spinner spinnerDistributorDispatched,
      Spinner spinnerNoRemarks, TextInputLayout textInputDispatchedOrderAmt,
      TextView tvRetailerProductName) {
    // The component, root and local field count reach the base class before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToCart = btnAddToCart;
    this.edDispatchedOrderAmt = edDispatchedOrderAmt;
    this.edOrderAmount = edOrderAmount;
    this.layoutSpinnerDistributor = layoutSpinnerDistributor;
    this.layoutSpinnerNoRemarks = layoutSpinnerNoRemarks;
    this.spinnerDistributorDispatched = spinnerDistributorDispatched;
    this.spinnerNoRemarks = spinnerNoRemarks;
    this.textInputDispatchedOrderAmt = textInputDispatchedOrderAmt;
    this.tvRetailerProductName = tvRetailerProductName;
  }
}
