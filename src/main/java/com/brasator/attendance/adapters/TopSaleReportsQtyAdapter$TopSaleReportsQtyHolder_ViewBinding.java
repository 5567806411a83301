/*
 * Connects a TopSaleReportsQtyHolder's two TextView fields to views found under a root view, and
 * clears them again on unbind. The target reference is the only state, and it shows whether the
 * bindings are still live.
 */
package com.brasator.attendance.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasator.attendance.R;

public class TopSaleReportsQtyAdapter$TopSaleReportsQtyHolder_ViewBinding implements Unbinder {
  private TopSaleReportsQtyAdapter.TopSaleReportsQtyHolder target;

  @UiThread
  public TopSaleReportsQtyAdapter$TopSaleReportsQtyHolder_ViewBinding(
      TopSaleReportsQtyAdapter.TopSaleReportsQtyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so a
    // layout change fails here when the view is bound.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvTopSaleProductName, "field 'tvProductName'", TextView.class);
    target.tvSaleAmountNQty = Utils.findRequiredViewAsType(source, R.id.tvTopSaleAmount, "field 'tvSaleAmountNQty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopSaleReportsQtyAdapter.TopSaleReportsQtyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvSaleAmountNQty = null;
  }
}
