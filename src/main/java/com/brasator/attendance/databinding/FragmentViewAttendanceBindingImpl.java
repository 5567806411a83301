/*
 * Binds the attendance-view screen: mapBindings fills a 4-slot array from the id table. The three
 * buttons go to the parent, while the LinearLayout root is kept in a private field because the
 * parent has no root field. A one-bit dirty flag marks the initial empty binding pass as pending
 * until executeBindings clears it.
 */
package com.brasator.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.attendance.R;

/**
 * Concrete binding for the layout fragment_view_attendance, without variables or expressions.
 */
public class FragmentViewAttendanceBindingImpl extends FragmentViewAttendanceBinding {

    /**
     * Null because no layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is slot 0 and the buttons take slots 1 to 3 in the order summary, work hour,
        // details.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSummaryAttendance, 1);
        sViewsWithIds.put(R.id.btnWorkHourAttendance, 2);
        sViewsWithIds.put(R.id.btnDetailsAttendance, 3);
    }
    /**
     * Private because the parent declares no field for the root.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentViewAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentViewAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Details (slot 3) goes first, then summary (slot 1), then work hour (slot 2), following
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // The cast requires the root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root for later lookup.
        setRootTag(root);
        // Runs after both the parent fields and the root field are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single pending bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // True for any id; nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is nothing to handle.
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
     * Fully set at first, then narrowed to 0x1 by the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
