/*
 * Builds the activity_add_expenses binding: a static table gives each id'd view a slot,
 * mapBindings fills an array of views from the root, and the constructor casts each slot into its
 * field. The layout binds no variables, so the dirty flag only marks a pending rebind.
 */
package com.brasator.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.attendance.R;

public class ActivityAddExpensesBindingImpl extends ActivityAddExpensesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One slot per view; for example R.id.btnSubmitApproval goes to slot 8, so bindings[8]
        // becomes btnSubmitApproval. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar2, 1);
        sViewsWithIds.put(R.id.edExpenseDate, 2);
        sViewsWithIds.put(R.id.spnExpenseCategory, 3);
        sViewsWithIds.put(R.id.edExpenseDesc, 4);
        sViewsWithIds.put(R.id.edExpenseAmtSpent, 5);
        sViewsWithIds.put(R.id.txtEquipmentPhoto, 6);
        sViewsWithIds.put(R.id.recycler_view_equipment_image, 7);
        sViewsWithIds.put(R.id.btnSubmitApproval, 8);
    }

    public ActivityAddExpensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, slots 0 to 8: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddExpensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Spinner) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the root view's tag after mapping; setRootTag then ties this binding to the root
        // view.
        this.addExpensesLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run after super(), so the all-ones start value is replaced
                // here by the single bit 1 before the first rebind is requested.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so hasPendingBindings turns false; no view depends
            // on the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
