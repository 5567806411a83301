/*
 * Connects the views of one customer row to the holder's fields in the Butter Knife binding
 * pattern. The constructor looks up each view in the row layout by id and type, and unbind
 * releases those references again.
 */
package com.brasator.attendance.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasator.attendance.R;

public class CustomerDetailsAdapter$CustomerDetailsViewHolder_ViewBinding implements Unbinder {
  private CustomerDetailsAdapter.CustomerDetailsViewHolder target;

  /**
   * A lookup throws an exception carrying the quoted field description if the layout lacks the id
   * or the view has another type. The layout and the holder fields must therefore change together.
   */
  public CustomerDetailsAdapter$CustomerDetailsViewHolder_ViewBinding(CustomerDetailsAdapter.CustomerDetailsViewHolder target,
      View source) {
    this.target = target;

    target.tvCustomerStyleNumber = Utils.findRequiredViewAsType(source, R.id.tvCustomerStyleNumber, "field 'tvCustomerStyleNumber'", TextView.class);
    target.tvSaleReturnQty = Utils.findRequiredViewAsType(source, R.id.tvSaleReturnQty, "field 'tvSaleReturnQty'", TextView.class);
    target.tvCustomerRemarks = Utils.findRequiredViewAsType(source, R.id.tvCustomerRemarks, "field 'tvCustomerRemarks'", TextView.class);
    target.linearLayoutRemarks = Utils.findRequiredViewAsType(source, R.id.linearViewCustomerRemarks, "field 'linearLayoutRemarks'", LinearLayout.class);
    target.viewForeground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'viewForeground'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerDetailsAdapter.CustomerDetailsViewHolder target = this.target;
    // unbind may run only once per binding; a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later call fails fast, while the views it holds are
    // nulled below.
    this.target = null;

    target.tvCustomerStyleNumber = null;
    target.tvSaleReturnQty = null;
    target.tvCustomerRemarks = null;
    target.linearLayoutRemarks = null;
    target.viewForeground = null;
  }
}
