/*
 * Concrete binding for the retail distributor report layout. A static table assigns each view id a
 * slot number. mapBindings walks the root view and fills a 47-slot array using that table, and the
 * private constructor casts each slot into the matching parent field, with slot 0 holding the root
 * ConstraintLayout. The layout declares no variables and no observed fields, so the only state is
 * a dirty-flag word guarded by this object's monitor: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.brasator.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.attendance.R;

public class ActivityRetailDistributorReportActivtyBindingImpl extends ActivityRetailDistributorReportActivtyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include sections, so mapBindings has no nested bindings
        // to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because
        // mapBindings stores the root view there itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar2, 1);
        sViewsWithIds.put(R.id.linearViewRetailDistributor, 2);
        sViewsWithIds.put(R.id.edOutletName, 3);
        sViewsWithIds.put(R.id.btnTopSaleReport, 4);
        sViewsWithIds.put(R.id.edOrderNumber, 5);
        sViewsWithIds.put(R.id.edOrderDate, 6);
        sViewsWithIds.put(R.id.layoutSpinnerDistributor, 7);
        sViewsWithIds.put(R.id.spinnerDistributorName, 8);
        sViewsWithIds.put(R.id.textInputSupplierName, 9);
        sViewsWithIds.put(R.id.edSupplierName, 10);
        sViewsWithIds.put(R.id.recyclerViewDistributorDispatchRetailerReports, 11);
        sViewsWithIds.put(R.id.ll_mCameraLayout, 12);
        sViewsWithIds.put(R.id.recycler_view_equipment_image, 13);
        sViewsWithIds.put(R.id.txtEquipmentPhoto, 14);
        sViewsWithIds.put(R.id.linearViewAddSKU, 15);
        sViewsWithIds.put(R.id.tvAddSKUName, 16);
        sViewsWithIds.put(R.id.imageViewAddMoreSKus, 17);
        sViewsWithIds.put(R.id.linearLayoutAddMoreSKUs, 18);
        sViewsWithIds.put(R.id.viewObservation, 19);
        sViewsWithIds.put(R.id.spinnerRetailDisBrand, 20);
        sViewsWithIds.put(R.id.spinnerSKUs, 21);
        sViewsWithIds.put(R.id.textInputStockAvailability, 22);
        sViewsWithIds.put(R.id.edStockAvailability, 23);
        sViewsWithIds.put(R.id.textInputRetailDistributorRate, 24);
        sViewsWithIds.put(R.id.editRate, 25);
        sViewsWithIds.put(R.id.textInputOrderQuantity, 26);
        sViewsWithIds.put(R.id.edOrderQuantity, 27);
        sViewsWithIds.put(R.id.textInputSchemeQuantity, 28);
        sViewsWithIds.put(R.id.edSchemeQuantity, 29);
        sViewsWithIds.put(R.id.textInputRetailDistributorAmount, 30);
        sViewsWithIds.put(R.id.editAmount, 31);
        sViewsWithIds.put(R.id.linearLayoutProductAvailability, 32);
        sViewsWithIds.put(R.id.spinnerRetailDisProductAvailability, 33);
        sViewsWithIds.put(R.id.linearLayoutProductVisibility, 34);
        sViewsWithIds.put(R.id.spinnerRetailDisProductVisibility, 35);
        sViewsWithIds.put(R.id.btnAddSKUs, 36);
        sViewsWithIds.put(R.id.recycler_view_skus, 37);
        sViewsWithIds.put(R.id.recyclerViewRetailerProducts, 38);
        sViewsWithIds.put(R.id.edOrderAmount, 39);
        sViewsWithIds.put(R.id.textInputTargetAmount, 40);
        sViewsWithIds.put(R.id.edOrderTargetAmt, 41);
        sViewsWithIds.put(R.id.linearSpinnerZeroOrder, 42);
        sViewsWithIds.put(R.id.spinnerZeroOrder, 43);
        sViewsWithIds.put(R.id.textInputInvoiceNumber, 44);
        sViewsWithIds.put(R.id.edInvoiceNumber, 45);
        sViewsWithIds.put(R.id.btnRetailDisSubmitReport, 46);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRetailDistributorReportActivtyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 slots is one for the root plus 46 ids numbered 1 through 46 in sViewsWithIds. The
        // array size must cover the highest slot, or a view mapped to it could not be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityRetailDistributorReportActivtyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting.
        // Each following argument is the slot holding the view for the parent parameter in that
        // position. For example, the first argument is bindings[36] because sViewsWithIds maps
        // R.id.btnAddSKUs to 36, so btnAddSKUs receives that Button. Reordering lines of the same
        // type would still compile but would wire the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[33]
            , (android.widget.Spinner) bindings[35]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[19]
            );
        // The root has no id in the table, so it is reached only through slot 0 and kept in a
        // field of its own.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings finds views partly by their tags, so the root's tag is cleared once it has
        // been found and the tag stays free for app code.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, because instance
        // initializers run before this constructor body. It replaces that value with 1 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is tracked per variable. Any nonzero
                // value just means a pass is due.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that scheduling a rebind does not happen while this object's
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is done under the same lock that invalidateAll and executeBindings use to
            // write, so it sees their latest value. It returns true between invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result is true whatever variableId or value is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every change means no field notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so an invalidateAll that
            // arrives during the pass sets them again rather than being lost. No view has an
            // expression to refresh, so clearing them is the only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones marks every bit dirty until the constructor's invalidateAll narrows the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
