/*
 * Connects activity_credit_bill_details to its views and forwards every binding step to the
 * included party_bill_invoice_layout binding. mapBindings fills a two-slot array, and the
 * constructor clears the root's marker tag, tags the root with this binding and invalidates.
 * Afterwards mDirtyFlags tracks pending work: invalidateAll and an _all change from the included
 * binding set bits, hasPendingBindings reads them along with the included binding's state, and
 * executeBindings clears them before running the included bindings.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.BR;
import com.solletix.imt174.tallyapp.R;

public class ActivityCreditBillDetailsBindingImpl extends ActivityCreditBillDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout and slot 1 the included binding placed directly
        // inside it; no views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"party_bill_invoice_layout"},
            new int[] {1},
            new int[] {R.layout.party_bill_invoice_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityCreditBillDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityCreditBillDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.PartyBillInvoiceLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only; the included binding resets its own state through its
                // invalidateAll call below.
                mDirtyFlags = 0x2L;
        }
        includeCreditBillDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout counts as pending here too.
        if (includeCreditBillDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so observable data inside the included layout follows the same
        // lifecycle.
        includeCreditBillDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only slot; other ids report no change.
                return onChangeIncludeCreditBillDetails((com.solletix.imt174.tallyapp.databinding.PartyBillInvoiceLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCreditBillDetails(com.solletix.imt174.tallyapp.databinding.PartyBillInvoiceLayoutBinding IncludeCreditBillDetails, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings within this pass rather than in a separate
        // frame.
        executeBindingsOn(includeCreditBillDetails);
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeCreditBillDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
