/*
 * Concrete binding for the debit bill details layout. It maps two view slots, the root
 * CoordinatorLayout and one included party bill invoice binding, and forwards invalidation,
 * pending checks, the lifecycle owner and binding execution to that child. A two-bit dirty mask
 * records whether the child changed or a full rebind was asked for.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.BR;
import com.solletix.imt174.tallyapp.R;

public class ActivityDebitBillDetailsBindingImpl extends ActivityDebitBillDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: slot 0 is the root, and slot 1 holds the include's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root at slot 0 hosts party_bill_invoice_layout, and its binding goes in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"party_bill_invoice_layout"},
            new int[] {1},
            new int[] {R.layout.party_bill_invoice_layout});
        // No view is found by id alone, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityDebitBillDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDebitBillDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves the single observable slot used by onFieldChange case 0.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.PartyBillInvoiceLayoutBinding) bindings[1]
            );
        // The root's mapping tag is cleared once it has been captured.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on this root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones start value, before the child is
                // invalidated and a rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        includeDebitBillDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if either this mask or the child still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeDebitBillDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeDebitBillDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other localFieldId falls through and returns false.
                return onChangeIncludeDebitBillDetails((com.solletix.imt174.tallyapp.databinding.PartyBillInvoiceLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDebitBillDetails(com.solletix.imt174.tallyapp.databinding.PartyBillInvoiceLayoutBinding IncludeDebitBillDetails, int fieldId) {
        // Only BR._all marks bit 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and reset under the lock, so changes made during execution stay for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions here, so the pass just flushes the child's pending bindings.
        executeBindingsOn(includeDebitBillDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDebitBillDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
