/*
 * Locates the profile screen's views in an inflated tree and passes them to the abstract parent.
 * mapBindings fills a 9-slot array from the static id table, and the private constructor casts
 * each slot and forwards it. A one-bit dirty flag then marks the initial empty binding pass as
 * pending until executeBindings clears it.
 */
package com.brasator.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.attendance.R;

/**
 * Concrete binding for the layout fragment_my_profile, without variables or expressions.
 */
public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding {

    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ids take slots 1 to 8. Note that R.id.imageViewProfile gets
        // slot 1 and R.id.imageProfileView gets slot 2, a pairing easy to confuse.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewProfile, 1);
        sViewsWithIds.put(R.id.imageProfileView, 2);
        sViewsWithIds.put(R.id.edProfileName, 3);
        sViewsWithIds.put(R.id.edProfileEmail, 4);
        sViewsWithIds.put(R.id.edProfileMobile, 5);
        sViewsWithIds.put(R.id.edProfileDateOfBirth, 6);
        sViewsWithIds.put(R.id.edProfileUpdatePassword, 7);
        sViewsWithIds.put(R.id.btnSubmitUpdateProfile, 8);
    }

    public FragmentMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In parameter order: slot 8, the submit button, comes first, then the text inputs in the
        // order 6, 4, 5, 3, 7, then the images 2 and 1, with the root in slot 0 last. The leading
        // 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clears the root's tag after mapBindings has walked the tree.
        this.nestedScrollView.setTag(null);
        // Attaches this binding to the root so it can be fetched from the view.
        setRootTag(root);
        // Requested only once every field is assigned.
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
            // Stays true until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapped under the lock so a concurrent invalidateAll is not lost.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, then the constructor narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
