/*
 * Concrete binding for activity_sales_bill_details. mapBindings places the root CoordinatorLayout
 * in slot 0 and the included party_bill_invoice_layout binding in slot 1. Bit 0x1 records a change
 * reported by the include and bit 0x2 a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on includeSalesBillDetails, so the parent
 * and the include are invalidated, checked and executed together.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.imt174.tallyapp.BR;
import com.solletix.imt174.tallyapp.R;

public class ActivitySalesBillDetailsBindingImpl extends ActivitySalesBillDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // IncludedLayouts(2) matches the two binding slots. setIncludes(0, ...) says the root in
        // slot 0 holds party_bill_invoice_layout, whose binding fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"party_bill_invoice_layout"},
            new int[] {1},
            new int[] {R.layout.party_bill_invoice_layout});
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySalesBillDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null because no plain view is exposed; only the root and the include
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySalesBillDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the include, is observed as id 0; onFieldChange relies on that
        // numbering.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.PartyBillInvoiceLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidates this binding and the include, so the first pass binds both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. The include is invalidated as well before the
                // rebind is requested.
                mDirtyFlags = 0x2L;
        }
        includeSalesBillDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is still pending when only the include has dirty flags, even if this
        // binding's own flags are zero.
        if (includeSalesBillDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner as this binding.
        includeSalesBillDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; any id returns true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeSalesBillDetails; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSalesBillDetails((com.solletix.imt174.tallyapp.databinding.PartyBillInvoiceLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSalesBillDetails(com.solletix.imt174.tallyapp.databinding.PartyBillInvoiceLayoutBinding IncludeSalesBillDetails, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks a change: it ORs 0x1 into the flags and returns true so a rebind
            // is scheduled. For example, 0x0 becomes 0x1. Other field ids return false.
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
            // Clears the flags under the lock, then runs the include's pending bindings in the
            // same pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeSalesBillDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSalesBillDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
