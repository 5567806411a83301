/*
 * Builds the report-creation screen's view references from an inflated view tree and hands them to
 * the abstract parent binding. The public constructor asks ViewDataBinding.mapBindings to fill an
 * 18-slot array, using the static id table to decide which slot each view lands in. The private
 * constructor then casts each slot and passes them on. No variables are bound, so the dirty flag
 * only records that one empty binding pass is pending until executeBindings clears it.
 */
package com.brasator.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.attendance.R;

/**
 * Concrete binding for the layout fragment_create_report, without variables or expressions.
 */
public class FragmentCreateReportBindingImpl extends FragmentCreateReportBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings resolves only this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 17; for example, R.id.etEmail goes to slot 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spnSelectReport, 1);
        sViewsWithIds.put(R.id.linearReportsRoute, 2);
        sViewsWithIds.put(R.id.spinnerRoute, 3);
        sViewsWithIds.put(R.id.linearReportsOutlet, 4);
        sViewsWithIds.put(R.id.spinnerOutlet, 5);
        sViewsWithIds.put(R.id.textInputLayoutOthers, 6);
        sViewsWithIds.put(R.id.linearLayoutAddOutlet, 7);
        sViewsWithIds.put(R.id.tiMStoreName, 8);
        sViewsWithIds.put(R.id.etMStoreName, 9);
        sViewsWithIds.put(R.id.tiMRetailerName, 10);
        sViewsWithIds.put(R.id.etMRetailerName, 11);
        sViewsWithIds.put(R.id.tiPhoneNumber, 12);
        sViewsWithIds.put(R.id.etPhoneNumber, 13);
        sViewsWithIds.put(R.id.tiEmial, 14);
        sViewsWithIds.put(R.id.etEmail, 15);
        sViewsWithIds.put(R.id.etMAddress, 16);
        sViewsWithIds.put(R.id.btnTemplate12CreateReport, 17);
    }

    public FragmentCreateReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is the root slot plus the 17 table entries, so indices 0 to 17 line up
        // exactly with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCreateReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. Slot
        // 17, the report button, comes first, and slot 0, the scroll view root, sits in the
        // middle. The leading 0 is the number of observed fields, which is why onFieldChange never
        // has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            );
        // Clears the root view's tag once mapBindings has finished with the tree.
        this.nestedScrollView.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. 0x1 is the only bit this binding
                // uses, since there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing inside one lock keeps a concurrent invalidateAll from slipping
            // in between the two steps. Clearing is the whole effect of a binding pass here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, because field initializers run right after the parent constructor
     * returns. That makes hasPendingBindings true until the constructor's invalidateAll narrows
     * the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
