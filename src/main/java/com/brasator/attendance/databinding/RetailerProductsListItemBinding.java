/*
 * Exposes the views of one retailer product entry as public fields: a product name label,
 * quantity, rate and total inputs, the layout wrapping the quantity input, and an add-to-cart
 * button. A subclass supplies the views through the protected constructor.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding for the layout retailer_products_list_item. */
public abstract class RetailerProductsListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final TextInputEditText edOrderQuantity;

  @NonNull
  public final TextInputEditText edRate;

  @NonNull
  public final TextInputEditText edTotalAmt;

  @NonNull
  public final TextInputLayout textInputOrderQuantity;

  @NonNull
  public final TextView tvRetailerProductName;

  /**
   * edOrderQuantity, edRate and edTotalAmt share a type, so only argument position keeps each one
   * on the right field.
   */
  protected RetailerProductsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddToCart, TextInputEditText edOrderQuantity,
      TextInputEditText edRate, TextInputEditText edTotalAmt,
      TextInputLayout textInputOrderQuantity, TextView tvRetailerProductName) {
    // Runs before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToCart = btnAddToCart;
    this.edOrderQuantity = edOrderQuantity;
    this.edRate = edRate;
    this.edTotalAmt = edTotalAmt;
    this.textInputOrderQuantity = textInputOrderQuantity;
    this.tvRetailerProductName = tvRetailerProductName;
  }
}
