/*
 * Gives an activity typed, non-null references to the views of the retailer report screen,
 * including its buttons, order text fields, distributor and zero-order spinners, product and image
 * lists, and toolbar. It follows the same pattern as the distributor report binding, with fewer
 * views. The static inflate methods build the view tree from R.layout.activity_retailer_report,
 * and bind wraps an existing tree. ViewDataBinding creates the concrete subclass, which fills the
 * final fields once through the protected constructor.
 */
package com.brasator.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because matching views to fields and tracking pending bindings belong to the concrete
 * subclass that ViewDataBinding creates for R.layout.activity_retailer_report.
 */
public abstract class ActivityRetailerReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetailDisSubmitReport;

  @NonNull
  public final Button btnTopSaleReport;

  @NonNull
  public final TextInputEditText edOrderAmount;

  @NonNull
  public final TextInputEditText edOrderDate;

  @NonNull
  public final TextInputEditText edOrderNumber;

  @NonNull
  public final TextInputEditText edOrderTargetAmt;

  @NonNull
  public final TextInputEditText edOutletName;

  @NonNull
  public final LinearLayout layoutSpinnerDistributor;

  @NonNull
  public final LinearLayout linearSpinnerZeroOrder;

  @NonNull
  public final LinearLayout linearViewRetailDistributor;

  @NonNull
  public final LinearLayout llMCameraLayout;

  @NonNull
  public final RecyclerView recyclerViewEquipmentImage;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final Spinner spinnerDistributorName;

  @NonNull
  public final Spinner spinnerZeroOrder;

  @NonNull
  public final TextInputLayout textInputTargetAmount;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Despite its text-style prefix this field is an ImageView.
   */
  @NonNull
  public final ImageView txtEquipmentPhoto;

  /**
   * Stores each supplied view in the field of the same name. Callers must keep this parameter
   * order exactly, since neighbouring parameters of the same type would still compile if swapped.
   */
  protected ActivityRetailerReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRetailDisSubmitReport, Button btnTopSaleReport,
      TextInputEditText edOrderAmount, TextInputEditText edOrderDate,
      TextInputEditText edOrderNumber, TextInputEditText edOrderTargetAmt,
      TextInputEditText edOutletName, LinearLayout layoutSpinnerDistributor,
      LinearLayout linearSpinnerZeroOrder, LinearLayout linearViewRetailDistributor,
      LinearLayout llMCameraLayout, RecyclerView recyclerViewEquipmentImage,
      RecyclerView recyclerViewProducts, Spinner spinnerDistributorName, Spinner spinnerZeroOrder,
      TextInputLayout textInputTargetAmount, Toolbar toolbar2, ImageView txtEquipmentPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetailDisSubmitReport = btnRetailDisSubmitReport;
    this.btnTopSaleReport = btnTopSaleReport;
    this.edOrderAmount = edOrderAmount;
    this.edOrderDate = edOrderDate;
    this.edOrderNumber = edOrderNumber;
    this.edOrderTargetAmt = edOrderTargetAmt;
    this.edOutletName = edOutletName;
    this.layoutSpinnerDistributor = layoutSpinnerDistributor;
    this.linearSpinnerZeroOrder = linearSpinnerZeroOrder;
    this.linearViewRetailDistributor = linearViewRetailDistributor;
    this.llMCameraLayout = llMCameraLayout;
    this.recyclerViewEquipmentImage = recyclerViewEquipmentImage;
    this.recyclerViewProducts = recyclerViewProducts;
    this.spinnerDistributorName = spinnerDistributorName;
    this.spinnerZeroOrder = spinnerZeroOrder;
    this.textInputTargetAmount = textInputTargetAmount;
    this.toolbar2 = toolbar2;
    this.txtEquipmentPhoto = txtEquipmentPhoto;
  }

  /**
   * Uses the default binding component set through DataBindingUtil, which may be null. The root
   * supplies layout parameters and receives the new view only when attachToRoot is true.
   */
  @NonNull
  public static ActivityRetailerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation and creation of the binding both happen inside ViewDataBinding.inflateInternal,
   * keyed by the layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityRetailerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRetailerReportBinding>inflateInternal(inflater, R.layout.activity_retailer_report, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with no parent, the usual choice before passing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityRetailerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the caller must add the returned root to the
   * hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityRetailerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRetailerReportBinding>inflateInternal(inflater, R.layout.activity_retailer_report, null, false, component);
  }

  /**
   * For a view already inflated from R.layout.activity_retailer_report; it uses the same default
   * component as inflate.
   */
  public static ActivityRetailerReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning a binding of this class, which holds for views from
   * R.layout.activity_retailer_report.
   */
  @Deprecated
  public static ActivityRetailerReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRetailerReportBinding)bind(component, view, R.layout.activity_retailer_report);
  }
}
