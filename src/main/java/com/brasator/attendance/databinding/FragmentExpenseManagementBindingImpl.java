/*
 * Locates the expense screen's views in an inflated tree and passes them to the abstract parent.
 * mapBindings fills an 8-slot array using the static id table, the private constructor casts each
 * slot to its view type, and a one-bit dirty flag marks the initial empty binding pass as pending
 * until executeBindings clears it.
 */
package com.brasator.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.attendance.R;

/**
 * Concrete binding for the layout fragment_expense_management, without variables or expressions.
 */
public class FragmentExpenseManagementBindingImpl extends FragmentExpenseManagementBinding {

    /**
     * Null since the layout pulls in no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the ids fill slots 1 to 7 in the order listed; for example,
        // R.id.buttonAddExpenses lands in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDateRange, 1);
        sViewsWithIds.put(R.id.tvClaimedAmt, 2);
        sViewsWithIds.put(R.id.tvApprovedAmt, 3);
        sViewsWithIds.put(R.id.tvRejectedAmt, 4);
        sViewsWithIds.put(R.id.tvPendingAmt, 5);
        sViewsWithIds.put(R.id.buttonAddExpenses, 6);
        sViewsWithIds.put(R.id.recyclerViewExpenses, 7);
    }

    public FragmentExpenseManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentExpenseManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 6, the button, comes first and
        // slot 0, the scroll view root, comes second. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's tag after mapBindings has used the tree.
        this.nestedScrollView.setTag(null);
        // Links this binding to its root view for later lookup.
        setRootTag(root);
        // Called after every field is assigned, so the first pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Done under the lock so a concurrent invalidateAll is not lost.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at start, and the constructor narrows the value to 0x1 before it returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
