/*
 * Declares typed fields for a list item: a card view and seven text views, each final and set once
 * by the constructor. The card view is the item's root, since the subclass passes slot 0 for it.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Binding for the layout distributor_dispatch_retailer_list_item. */
public abstract class DistributorDispatchRetailerListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewRetailerListItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvOrderQty;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSchemeQty;

  @NonNull
  public final TextView tvStock;

  /**
   * Parameters follow alphabetical field order; all seven TextViews share one type, so passing
   * them in layout order would compile yet swap labels.
   */
  protected DistributorDispatchRetailerListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewRetailerListItem, TextView tvAmount,
      TextView tvBrandName, TextView tvOrderQty, TextView tvProductName, TextView tvRate,
      TextView tvSchemeQty, TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRetailerListItem = cardViewRetailerListItem;
    this.tvAmount = tvAmount;
    this.tvBrandName = tvBrandName;
    this.tvOrderQty = tvOrderQty;
    this.tvProductName = tvProductName;
    this.tvRate = tvRate;
    this.tvSchemeQty = tvSchemeQty;
    this.tvStock = tvStock;
  }
}
