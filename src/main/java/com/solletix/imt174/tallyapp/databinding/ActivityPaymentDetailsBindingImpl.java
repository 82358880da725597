/*
 * Ties the activity_payment_details root CoordinatorLayout to its party_bill_details_layout
 * include and passes every binding step on to that child. The bindings array built by mapBindings
 * supplies the child to the base class and the root to mboundView0. The constructor then calls
 * invalidateAll, so a pass is pending from the start. Bit 0x1 marks a change the child reported,
 * and bit 0x2 marks a full invalidation. executeBindings only clears those bits and runs the
 * child's pending work, since nothing in this layout is bound directly.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public class ActivityPaymentDetailsBindingImpl extends ActivityPaymentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the included party_bill_details_layout binding. The
        // include is declared under view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"party_bill_details_layout"},
            new int[] {1},
            new int[] {R.layout.party_bill_details_layout});
        // Null because no view besides the root and the include needs an id-based slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPaymentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 entries, so bindings[0] and bindings[1] are the only indexes the private
        // constructor may read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included binding, which is why onFieldChange checks only case 0.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.PartyBillDetailsLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones start value with 0x2 and asking
        // for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so one call schedules a full pass for both levels.
        includePaymentBill.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the child still has work even when this binding's own flags are 0.
        if (includePaymentBill.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the child observes on the same lifecycle as this parent.
        includePaymentBill.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePaymentBill((com.solletix.imt174.tallyapp.databinding.PartyBillDetailsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePaymentBill(com.solletix.imt174.tallyapp.databinding.PartyBillDetailsLayoutBinding IncludePaymentBill, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: with flags 0, a child change on field 0 sets them to 0x1.
                        // hasPendingBindings then returns true until the next executeBindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id is reported as not affecting this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared. A child change during this call therefore sets a new
        // bit instead of being erased.
        executeBindingsOn(includePaymentBill);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without keeping it.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludePaymentBill
        flag 1 (0x2L): null
    flag mapping end*/
}
