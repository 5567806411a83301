/*
 * Fills and clears the two text fields of a TopSaleReportsHolder. The constructor finds each view
 * by id and fails with the quoted field name if the view is missing or is not a TextView. unbind
 * nulls both fields, and it throws if the bindings were already cleared.
 */
package com.brasator.attendance.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasator.attendance.R;

public class TopSaleAmountReportsAdapter$TopSaleReportsHolder_ViewBinding implements Unbinder {
  private TopSaleAmountReportsAdapter.TopSaleReportsHolder target;

  public TopSaleAmountReportsAdapter$TopSaleReportsHolder_ViewBinding(TopSaleAmountReportsAdapter.TopSaleReportsHolder target,
      View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvTopSaleProductName, "field 'tvProductName'", TextView.class);
    target.tvSaleAmountNQty = Utils.findRequiredViewAsType(source, R.id.tvTopSaleAmount, "field 'tvSaleAmountNQty'", TextView.class);
  }

  @Override
  public void unbind() {
    TopSaleAmountReportsAdapter.TopSaleReportsHolder target = this.target;
    // A repeated unbind throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvSaleAmountNQty = null;
  }
}
