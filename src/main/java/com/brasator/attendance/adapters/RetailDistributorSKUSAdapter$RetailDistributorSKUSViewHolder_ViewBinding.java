/*
 * Fills the view fields of a RetailDistributorSKUSViewHolder from a row view, and clears them
 * again. The constructor looks up each field's view by id, and the quoted field name goes into the
 * error raised when a view is missing or of another class. unbind nulls every field and the stored
 * target, and it can succeed only once.
 */
package com.brasator.attendance.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasator.attendance.R;

public class RetailDistributorSKUSAdapter$RetailDistributorSKUSViewHolder_ViewBinding implements Unbinder {
  private RetailDistributorSKUSAdapter.RetailDistributorSKUSViewHolder target;

  public RetailDistributorSKUSAdapter$RetailDistributorSKUSViewHolder_ViewBinding(RetailDistributorSKUSAdapter.RetailDistributorSKUSViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view is not of the given
    // class, rather than leaving the field null.
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvStockAvailability = Utils.findRequiredViewAsType(source, R.id.tvStockAvailability, "field 'tvStockAvailability'", TextView.class);
    target.tvOrderQuantity = Utils.findRequiredViewAsType(source, R.id.tvOrderQuantity, "field 'tvOrderQuantity'", TextView.class);
    target.tvOrderRate = Utils.findRequiredViewAsType(source, R.id.tvOrderRate, "field 'tvOrderRate'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.viewBackground = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'viewBackground'", RelativeLayout.class);
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'viewForeground'", LinearLayout.class);
    target.linearLayoutStock = Utils.findRequiredViewAsType(source, R.id.linearViewStock, "field 'linearLayoutStock'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RetailDistributorSKUSAdapter.RetailDistributorSKUSViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the holder.
    this.target = null;

    target.tvBrandName = null;
    target.tvProductName = null;
    target.tvStockAvailability = null;
    target.tvOrderQuantity = null;
    target.tvOrderRate = null;
    target.tvOrderAmount = null;
    target.viewBackground = null;
    target.viewForeground = null;
    target.linearLayoutStock = null;
  }
}
