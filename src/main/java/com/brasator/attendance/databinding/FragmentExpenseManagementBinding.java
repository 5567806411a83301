/*
 * Exposes the expense screen's views as public fields: an add-expense button, an expense list, a
 * scroll view and five text views for a date range and the claimed, approved, rejected and pending
 * amounts. A subclass locates these views and supplies them through the protected constructor, so
 * callers read the fields directly instead of searching the view tree.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the layout fragment_expense_management; fields hold views by id and are
 * assigned once in the constructor.
 */
public abstract class FragmentExpenseManagementBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddExpenses;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewExpenses;

  @NonNull
  public final TextView tvApprovedAmt;

  @NonNull
  public final TextView tvClaimedAmt;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvPendingAmt;

  @NonNull
  public final TextView tvRejectedAmt;

  /**
   * The five TextView parameters share one type, so passing them in the wrong order still compiles
   * but wires the wrong view to a field.
   */
  protected FragmentExpenseManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAddExpenses, NestedScrollView nestedScrollView,
      RecyclerView recyclerViewExpenses, TextView tvApprovedAmt, TextView tvClaimedAmt,
      TextView tvDateRange, TextView tvPendingAmt, TextView tvRejectedAmt) {
    // Must come before the final fields are set. A new view field needs both a parameter here and
    // a matching argument from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddExpenses = buttonAddExpenses;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewExpenses = recyclerViewExpenses;
    this.tvApprovedAmt = tvApprovedAmt;
    this.tvClaimedAmt = tvClaimedAmt;
    this.tvDateRange = tvDateRange;
    this.tvPendingAmt = tvPendingAmt;
    this.tvRejectedAmt = tvRejectedAmt;
  }
}
