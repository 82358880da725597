/*
 * Concrete binding for activity_receipt_details. It keeps the coordinator layout root and the
 * included party bill binding, and it passes refreshes down to that child. Dirty state lives in
 * mDirtyFlags, and every read or write of it happens inside synchronized(this). executeBindings
 * clears the flags and then runs the child's pending bindings, so a refresh of this screen reaches
 * the included layout.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public class ActivityReceiptDetailsBindingImpl extends ActivityReceiptDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots in all: the root sits at index 0, and the include found under it is stored at
        // index 1, built from party_bill_details_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"party_bill_details_layout"},
            new int[] {1},
            new int[] { R.layout.party_bill_details_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityReceiptDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a two-element array laid out as sIncludes describes; no
        // plain views with ids are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityReceiptDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field, the child binding, which matches the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.PartyBillDetailsLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 1 (0x2), the whole-layout flag in the mapping
                // below.
                mDirtyFlags = 0x2L;
        }
        includeReceiptBill.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a clean parent with a dirty child still
        // reports true.
        if (includeReceiptBill.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeReceiptBill.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeReceiptBill((com.solletix.imt174.tallyapp.databinding.PartyBillDetailsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeReceiptBill(com.solletix.imt174.tallyapp.databinding.PartyBillDetailsLayoutBinding IncludeReceiptBill, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            // A change to all of the child's fields sets flag 0 (0x1) and reports true; any other
            // field id is ignored and reports false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during the pass
            // sets fresh flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass only runs the child's bindings.
        executeBindingsOn(includeReceiptBill);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeReceiptBill
        flag 1 (0x2L): null
    flag mapping end*/
}
