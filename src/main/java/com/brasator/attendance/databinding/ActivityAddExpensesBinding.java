/*
 * Holds direct references to the views of activity_add_expenses that carry ids, so an activity
 * reads its form fields and wires its button, spinner, recycler and toolbar without findViewById.
 * The subclass ActivityAddExpensesBindingImpl finds the views and passes them in through the
 * constructor.
 */
package com.brasator.attendance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/** Binding for the layout activity_add_expenses. */
public abstract class ActivityAddExpensesBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass passes slot 0 of the mapped views here.
   */
  @NonNull
  public final LinearLayout addExpensesLayout;

  @NonNull
  public final Button btnSubmitApproval;

  @NonNull
  public final TextInputEditText edExpenseAmtSpent;

  @NonNull
  public final TextInputEditText edExpenseDate;

  @NonNull
  public final TextInputEditText edExpenseDesc;

  @NonNull
  public final RecyclerView recyclerViewEquipmentImage;

  @NonNull
  public final Spinner spnExpenseCategory;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final ImageView txtEquipmentPhoto;

  /**
   * Each argument is stored once in a final field; _localFieldCount goes to ViewDataBinding as the
   * number of observed fields, which the subclass sets to 0.
   */
  protected ActivityAddExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addExpensesLayout, Button btnSubmitApproval, TextInputEditText edExpenseAmtSpent,
      TextInputEditText edExpenseDate, TextInputEditText edExpenseDesc,
      RecyclerView recyclerViewEquipmentImage, Spinner spnExpenseCategory, Toolbar toolbar2,
      ImageView txtEquipmentPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addExpensesLayout = addExpensesLayout;
    this.btnSubmitApproval = btnSubmitApproval;
    this.edExpenseAmtSpent = edExpenseAmtSpent;
    this.edExpenseDate = edExpenseDate;
    this.edExpenseDesc = edExpenseDesc;
    this.recyclerViewEquipmentImage = recyclerViewEquipmentImage;
    this.spnExpenseCategory = spnExpenseCategory;
    this.toolbar2 = toolbar2;
    this.txtEquipmentPhoto = txtEquipmentPhoto;
  }
}
