/*
 * Turns the attendance summary layout's view tree into its binding: mapBindings fills an
 * eight-slot array using the id table, the private constructor casts slots into the parent's
 * fields, and the dirty flag records a pending rebind. With nothing bound, executeBindings only
 * clears it.
 */
package com.brasator.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.attendance.R;

/**
 * Concrete binding for the layout fragment_attendance_summary, without variables or expressions.
 */
public class FragmentAttendanceSummaryBindingImpl extends FragmentAttendanceSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 7 in layout order; slot 0 is the root.
        sViewsWithIds.put(R.id.textInputSummaryFrom, 1);
        sViewsWithIds.put(R.id.edAttendanceSummaryFromMonth, 2);
        sViewsWithIds.put(R.id.textInputAttendanceSummaryTo, 3);
        sViewsWithIds.put(R.id.edAttendanceSummaryToMonth, 4);
        sViewsWithIds.put(R.id.btnAttendanceSummary, 5);
        sViewsWithIds.put(R.id.viewAttendanceSummary, 6);
        sViewsWithIds.put(R.id.recyclerViewAttendanceSummary, 7);
    }

    public FragmentAttendanceSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAttendanceSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order, not slot order: 5, 2, 4, 0, 7, 3, 1, 6; the input layouts arrive as slot 3
        // before slot 1, the reverse of the table, because their field names sort that way.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The root is itself a parent field, so its mapping tag is cleared through it and no
        // private root field exists.
        this.linearViewAttendanceSummary.setTag(null);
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
        // There are no observable fields, so change notices never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under the same lock as invalidateAll's write, so no pending
            // flag is lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
