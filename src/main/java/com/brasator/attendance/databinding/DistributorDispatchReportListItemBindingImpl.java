/*
 * Maps a list row's views into its binding. mapBindings collects the root and nine id-marked views
 * into a ten-slot array, the private constructor casts them into the parent's fields and keeps the
 * root LinearLayout privately, and the dirty flag records whether a rebind is pending. Nothing is
 * bound, so executeBindings only clears it.
 */
package com.brasator.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.attendance.R;

public class DistributorDispatchReportListItemBindingImpl extends DistributorDispatchReportListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets one of slots 1 to 9; slot 0 is the root.
        sViewsWithIds.put(R.id.tvRetailerProductName, 1);
        sViewsWithIds.put(R.id.edOrderAmount, 2);
        sViewsWithIds.put(R.id.layoutSpinnerDistributor, 3);
        sViewsWithIds.put(R.id.spinnerDistributorDispatched, 4);
        sViewsWithIds.put(R.id.layoutSpinnerNoRemarks, 5);
        sViewsWithIds.put(R.id.spinnerNoRemarks, 6);
        sViewsWithIds.put(R.id.textInputDispatchedOrderAmt, 7);
        sViewsWithIds.put(R.id.edDispatchedOrderAmt, 8);
        sViewsWithIds.put(R.id.btnAddToCart, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DistributorDispatchReportListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus nine id slots; the count must grow whenever the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DistributorDispatchReportListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the parent's: slot 9 first, then 8 and 2 as the two text fields; slots 3 and 5
        // are both LinearLayouts and slots 4 and 6 both Spinners, so a swap would compile
        // silently.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Root slot 0 is not a parent field, so it is held here and its mapping tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
