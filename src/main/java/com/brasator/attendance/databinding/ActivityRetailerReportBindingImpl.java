/*
 * Holds the retailer report screen's views as typed fields: a toolbar, five text fields, a text
 * input layout, two spinners, two recycler lists, four nested layouts, an image view and two
 * buttons. mapBindings fills an array from the root using the static id table, and the private
 * constructor casts each slot into the parent's fields, keeping the root separately. The dirty
 * flag only records whether a rebind is pending, since nothing is bound.
 */
package com.brasator.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.attendance.R;

public class ActivityRetailerReportBindingImpl extends ActivityRetailerReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 18 in layout order; slot 0 is the root and needs no entry.
        sViewsWithIds.put(R.id.toolbar2, 1);
        sViewsWithIds.put(R.id.linearViewRetailDistributor, 2);
        sViewsWithIds.put(R.id.edOutletName, 3);
        sViewsWithIds.put(R.id.btnTopSaleReport, 4);
        sViewsWithIds.put(R.id.edOrderNumber, 5);
        sViewsWithIds.put(R.id.edOrderDate, 6);
        sViewsWithIds.put(R.id.layoutSpinnerDistributor, 7);
        sViewsWithIds.put(R.id.spinnerDistributorName, 8);
        sViewsWithIds.put(R.id.ll_mCameraLayout, 9);
        sViewsWithIds.put(R.id.recycler_view_equipment_image, 10);
        sViewsWithIds.put(R.id.txtEquipmentPhoto, 11);
        sViewsWithIds.put(R.id.recyclerViewProducts, 12);
        sViewsWithIds.put(R.id.edOrderAmount, 13);
        sViewsWithIds.put(R.id.textInputTargetAmount, 14);
        sViewsWithIds.put(R.id.edOrderTargetAmt, 15);
        sViewsWithIds.put(R.id.linearSpinnerZeroOrder, 16);
        sViewsWithIds.put(R.id.spinnerZeroOrder, 17);
        sViewsWithIds.put(R.id.btnRetailDisSubmitReport, 18);
    }
    /**
     * The root LinearLayout; the parent constructor takes no root view, so it is kept here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRetailerReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: root slot 0 plus 18 id slots, so the table and this count must
        // change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRetailerReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the parent's parameter order, which is not slot order: slot 18 comes
        // first and slot 4 second, both Buttons, so swapping them would still compile but bind the
        // wrong views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and any id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock, so a concurrent invalidateAll is either seen
        // here or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
