/*
 * Declares the report-creation screen's view fields: a scroll view, three spinners, three
 * LinearLayouts, five text fields, five text input layouts and a button, each final and assigned
 * once by the constructor. A subclass must look the views up and pass them in; since there are no
 * setters, every field refers to the same view for the binding's whole life.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the layout fragment_create_report; fields hold views by id and are
 * assigned once in the constructor.
 */
public abstract class FragmentCreateReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTemplate12CreateReport;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMAddress;

  @NonNull
  public final TextInputEditText etMRetailerName;

  @NonNull
  public final TextInputEditText etMStoreName;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final LinearLayout linearLayoutAddOutlet;

  @NonNull
  public final LinearLayout linearReportsOutlet;

  @NonNull
  public final LinearLayout linearReportsRoute;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Spinner spinnerOutlet;

  @NonNull
  public final Spinner spinnerRoute;

  @NonNull
  public final Spinner spnSelectReport;

  @NonNull
  public final TextInputLayout textInputLayoutOthers;

  @NonNull
  public final TextInputLayout tiEmial;

  @NonNull
  public final TextInputLayout tiMRetailerName;

  @NonNull
  public final TextInputLayout tiMStoreName;

  @NonNull
  public final TextInputLayout tiPhoneNumber;

  /**
   * Parameters follow alphabetical field order rather than layout order, and several runs share
   * one type: five TextInputEditText, three LinearLayout, three Spinner and five TextInputLayout
   * values. A caller that swaps two within a run still compiles but binds each field to the wrong
   * view.
   */
  protected FragmentCreateReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTemplate12CreateReport, TextInputEditText etEmail, TextInputEditText etMAddress,
      TextInputEditText etMRetailerName, TextInputEditText etMStoreName,
      TextInputEditText etPhoneNumber, LinearLayout linearLayoutAddOutlet,
      LinearLayout linearReportsOutlet, LinearLayout linearReportsRoute,
      NestedScrollView nestedScrollView, Spinner spinnerOutlet, Spinner spinnerRoute,
      Spinner spnSelectReport, TextInputLayout textInputLayoutOthers, TextInputLayout tiEmial,
      TextInputLayout tiMRetailerName, TextInputLayout tiMStoreName,
      TextInputLayout tiPhoneNumber) {
    // The local field count is handed to the base class before any of the 18 views is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTemplate12CreateReport = btnTemplate12CreateReport;
    this.etEmail = etEmail;
    this.etMAddress = etMAddress;
    this.etMRetailerName = etMRetailerName;
    this.etMStoreName = etMStoreName;
    this.etPhoneNumber = etPhoneNumber;
    this.linearLayoutAddOutlet = linearLayoutAddOutlet;
    this.linearReportsOutlet = linearReportsOutlet;
    this.linearReportsRoute = linearReportsRoute;
    this.nestedScrollView = nestedScrollView;
    this.spinnerOutlet = spinnerOutlet;
    this.spinnerRoute = spinnerRoute;
    this.spnSelectReport = spnSelectReport;
    this.textInputLayoutOthers = textInputLayoutOthers;
    this.tiEmial = tiEmial;
    this.tiMRetailerName = tiMRetailerName;
    this.tiMStoreName = tiMStoreName;
    this.tiPhoneNumber = tiPhoneNumber;
  }
}
