/*
 * Gives an activity typed, non-null references to the views of the retail distributor report
 * screen: its buttons, text fields and their input layouts, spinners, lists, toolbar and card.
 * This way it never has to look them up by id. The static inflate methods build the view tree from
 * R.layout.activity_retail_distributor_report_activty, and bind wraps a tree that is already on
 * screen. Both paths go through ViewDataBinding, which creates the concrete subclass, and that
 * subclass hands the found views to the protected constructor. Every view field is final and
 * assigned once there, so the references stay fixed for the life of the binding object.
 */
package com.brasator.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because the base class only holds the view references and the factory methods; matching
 * views to fields and tracking pending bindings happen in the concrete subclass that
 * ViewDataBinding creates for this layout.
 */
public abstract class ActivityRetailDistributorReportActivtyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddSKUs;

  @NonNull
  public final Button btnRetailDisSubmitReport;

  @NonNull
  public final Button btnTopSaleReport;

  @NonNull
  public final TextInputEditText edInvoiceNumber;

  @NonNull
  public final TextInputEditText edOrderAmount;

  @NonNull
  public final TextInputEditText edOrderDate;

  @NonNull
  public final TextInputEditText edOrderNumber;

  @NonNull
  public final TextInputEditText edOrderQuantity;

  @NonNull
  public final TextInputEditText edOrderTargetAmt;

  @NonNull
  public final TextInputEditText edOutletName;

  @NonNull
  public final TextInputEditText edSchemeQuantity;

  @NonNull
  public final TextInputEditText edStockAvailability;

  @NonNull
  public final TextInputEditText edSupplierName;

  @NonNull
  public final TextInputEditText editAmount;

  @NonNull
  public final TextInputEditText editRate;

  @NonNull
  public final ImageView imageViewAddMoreSKus;

  @NonNull
  public final LinearLayout layoutSpinnerDistributor;

  @NonNull
  public final LinearLayout linearLayoutAddMoreSKUs;

  @NonNull
  public final LinearLayout linearLayoutProductAvailability;

  @NonNull
  public final LinearLayout linearLayoutProductVisibility;

  @NonNull
  public final LinearLayout linearSpinnerZeroOrder;

  @NonNull
  public final LinearLayout linearViewAddSKU;

  @NonNull
  public final LinearLayout linearViewRetailDistributor;

  @NonNull
  public final LinearLayout llMCameraLayout;

  @NonNull
  public final RecyclerView recyclerViewDistributorDispatchRetailerReports;

  @NonNull
  public final RecyclerView recyclerViewEquipmentImage;

  @NonNull
  public final RecyclerView recyclerViewRetailerProducts;

  @NonNull
  public final RecyclerView recyclerViewSkus;

  @NonNull
  public final Spinner spinnerDistributorName;

  @NonNull
  public final Spinner spinnerRetailDisBrand;

  @NonNull
  public final Spinner spinnerRetailDisProductAvailability;

  @NonNull
  public final Spinner spinnerRetailDisProductVisibility;

  @NonNull
  public final Spinner spinnerSKUs;

  @NonNull
  public final Spinner spinnerZeroOrder;

  @NonNull
  public final TextInputLayout textInputInvoiceNumber;

  @NonNull
  public final TextInputLayout textInputOrderQuantity;

  @NonNull
  public final TextInputLayout textInputRetailDistributorAmount;

  @NonNull
  public final TextInputLayout textInputRetailDistributorRate;

  @NonNull
  public final TextInputLayout textInputSchemeQuantity;

  @NonNull
  public final TextInputLayout textInputStockAvailability;

  @NonNull
  public final TextInputLayout textInputSupplierName;

  @NonNull
  public final TextInputLayout textInputTargetAmount;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView tvAddSKUName;

  /**
   * Despite its text-style prefix this field is an ImageView, so code that treats it as a TextView
   * will not compile.
   */
  @NonNull
  public final ImageView txtEquipmentPhoto;

  @NonNull
  public final CardView viewObservation;

  /**
   * Takes the already-located views in a fixed parameter order and stores each in the field of the
   * same name. A subclass must pass arguments in exactly this order, because several neighbouring
   * parameters share a type and a swap would still compile. _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected ActivityRetailDistributorReportActivtyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddSKUs, Button btnRetailDisSubmitReport,
      Button btnTopSaleReport, TextInputEditText edInvoiceNumber, TextInputEditText edOrderAmount,
      TextInputEditText edOrderDate, TextInputEditText edOrderNumber,
      TextInputEditText edOrderQuantity, TextInputEditText edOrderTargetAmt,
      TextInputEditText edOutletName, TextInputEditText edSchemeQuantity,
      TextInputEditText edStockAvailability, TextInputEditText edSupplierName,
      TextInputEditText editAmount, TextInputEditText editRate, ImageView imageViewAddMoreSKus,
      LinearLayout layoutSpinnerDistributor, LinearLayout linearLayoutAddMoreSKUs,
      LinearLayout linearLayoutProductAvailability, LinearLayout linearLayoutProductVisibility,
      LinearLayout linearSpinnerZeroOrder, LinearLayout linearViewAddSKU,
      LinearLayout linearViewRetailDistributor, LinearLayout llMCameraLayout,
      RecyclerView recyclerViewDistributorDispatchRetailerReports,
      RecyclerView recyclerViewEquipmentImage, RecyclerView recyclerViewRetailerProducts,
      RecyclerView recyclerViewSkus, Spinner spinnerDistributorName, Spinner spinnerRetailDisBrand,
      Spinner spinnerRetailDisProductAvailability, Spinner spinnerRetailDisProductVisibility,
      Spinner spinnerSKUs, Spinner spinnerZeroOrder, TextInputLayout textInputInvoiceNumber,
      TextInputLayout textInputOrderQuantity, TextInputLayout textInputRetailDistributorAmount,
      TextInputLayout textInputRetailDistributorRate, TextInputLayout textInputSchemeQuantity,
      TextInputLayout textInputStockAvailability, TextInputLayout textInputSupplierName,
      TextInputLayout textInputTargetAmount, Toolbar toolbar2, TextView tvAddSKUName,
      ImageView txtEquipmentPhoto, CardView viewObservation) {
    // The base constructor must run first, since it attaches the binding to the root view before
    // the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddSKUs = btnAddSKUs;
    this.btnRetailDisSubmitReport = btnRetailDisSubmitReport;
    this.btnTopSaleReport = btnTopSaleReport;
    this.edInvoiceNumber = edInvoiceNumber;
    this.edOrderAmount = edOrderAmount;
    this.edOrderDate = edOrderDate;
    this.edOrderNumber = edOrderNumber;
    this.edOrderQuantity = edOrderQuantity;
    this.edOrderTargetAmt = edOrderTargetAmt;
    this.edOutletName = edOutletName;
    this.edSchemeQuantity = edSchemeQuantity;
    this.edStockAvailability = edStockAvailability;
    this.edSupplierName = edSupplierName;
    this.editAmount = editAmount;
    this.editRate = editRate;
    this.imageViewAddMoreSKus = imageViewAddMoreSKus;
    this.layoutSpinnerDistributor = layoutSpinnerDistributor;
    this.linearLayoutAddMoreSKUs = linearLayoutAddMoreSKUs;
    this.linearLayoutProductAvailability = linearLayoutProductAvailability;
    this.linearLayoutProductVisibility = linearLayoutProductVisibility;
    this.linearSpinnerZeroOrder = linearSpinnerZeroOrder;
    this.linearViewAddSKU = linearViewAddSKU;
    this.linearViewRetailDistributor = linearViewRetailDistributor;
    this.llMCameraLayout = llMCameraLayout;
    this.recyclerViewDistributorDispatchRetailerReports = recyclerViewDistributorDispatchRetailerReports;
    this.recyclerViewEquipmentImage = recyclerViewEquipmentImage;
    this.recyclerViewRetailerProducts = recyclerViewRetailerProducts;
    this.recyclerViewSkus = recyclerViewSkus;
    this.spinnerDistributorName = spinnerDistributorName;
    this.spinnerRetailDisBrand = spinnerRetailDisBrand;
    this.spinnerRetailDisProductAvailability = spinnerRetailDisProductAvailability;
    this.spinnerRetailDisProductVisibility = spinnerRetailDisProductVisibility;
    this.spinnerSKUs = spinnerSKUs;
    this.spinnerZeroOrder = spinnerZeroOrder;
    this.textInputInvoiceNumber = textInputInvoiceNumber;
    this.textInputOrderQuantity = textInputOrderQuantity;
    this.textInputRetailDistributorAmount = textInputRetailDistributorAmount;
    this.textInputRetailDistributorRate = textInputRetailDistributorRate;
    this.textInputSchemeQuantity = textInputSchemeQuantity;
    this.textInputStockAvailability = textInputStockAvailability;
    this.textInputSupplierName = textInputSupplierName;
    this.textInputTargetAmount = textInputTargetAmount;
    this.toolbar2 = toolbar2;
    this.tvAddSKUName = tvAddSKUName;
    this.txtEquipmentPhoto = txtEquipmentPhoto;
    this.viewObservation = viewObservation;
  }

  /**
   * Delegates to the four-argument overload with the default binding component, which is whatever
   * was registered through DataBindingUtil.setDefaultComponent and may be null. With attachToRoot
   * false, the root is used only for layout parameters and is not given the new view.
   */
  @NonNull
  public static ActivityRetailDistributorReportActivtyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout resource through ViewDataBinding.inflateInternal, which returns the
   * binding for the new tree, typed by the explicit type argument. The component parameter is
   * untyped, so passing the wrong object is not caught here.
   */
  @Deprecated
  @NonNull
  public static ActivityRetailDistributorReportActivtyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRetailDistributorReportActivtyBinding>inflateInternal(inflater, R.layout.activity_retail_distributor_report_activty, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent, such as an activity that then calls setContentView on getRoot();
   * the view's layout parameters come from the layout resource alone.
   */
  @NonNull
  public static ActivityRetailDistributorReportActivtyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned tree is detached and the caller
   * must place it in the hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityRetailDistributorReportActivtyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRetailDistributorReportActivtyBinding>inflateInternal(inflater, R.layout.activity_retail_distributor_report_activty, null, false, component);
  }

  /**
   * Use this for a view already inflated from this same layout; it reuses the default component
   * exactly as the inflate overloads do.
   */
  public static ActivityRetailDistributorReportActivtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind method checks the view against the layout id and builds the binding from it. The
   * cast assumes the binding it returns belongs to this class, which holds when the view came from
   * R.layout.activity_retail_distributor_report_activty.
   */
  @Deprecated
  public static ActivityRetailDistributorReportActivtyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRetailDistributorReportActivtyBinding)bind(component, view, R.layout.activity_retail_distributor_report_activty);
  }
}
