/*
 * Backs the activity_payment_invoice layout: a root CoordinatorLayout whose only bound content is
 * the bank_invoice_layout include. Construction maps the tree, hands the child to the base class
 * and invalidates everything. Later calls to invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings forward to includePaymentInvoiceDetails alongside this binding's own dirty
 * bits. The child's field-0 change notice is the only event that marks this binding dirty, through
 * bit 0x1. Bit 0x2 stands for a full invalidation.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public class ActivityPaymentInvoiceBindingImpl extends ActivityPaymentInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 2 matches the 2 slots mapBindings fills. The include's binding goes into slot 1
        // under root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"bank_invoice_layout"},
            new int[] {1},
            new int[] {R.layout.bank_invoice_layout});
        // No id-mapped views exist here, so only the root and the include get slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPaymentInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the mapped array can be read before the final fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast relies on slot 1 holding the bank_invoice_layout binding, as set in sIncludes.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.BankInvoiceLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that was set on this view to locate it during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first binding pass even if nothing changes afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: with flags at 0x1, a call here leaves 0x2, not 0x3, because it assigns
                // rather than ORs.
                mDirtyFlags = 0x2L;
        }
        includePaymentInvoiceDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, whether bit 0x1 from the child or bit 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePaymentInvoiceDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePaymentInvoiceDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so every other id falls through to false.
                return onChangeIncludePaymentInvoiceDetails((com.solletix.imt174.tallyapp.databinding.BankInvoiceLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePaymentInvoiceDetails(com.solletix.imt174.tallyapp.databinding.BankInvoiceLayoutBinding IncludePaymentInvoiceDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1 and returns true, telling the base class that this change
                        // needs a rebind.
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
            // The value read into dirtyFlags decides nothing below. The pass always runs the
            // child's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includePaymentInvoiceDetails);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludePaymentInvoiceDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
