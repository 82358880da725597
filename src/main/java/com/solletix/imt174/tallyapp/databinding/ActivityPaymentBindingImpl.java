/*
 * Connects the activity_payment layout's root CoordinatorLayout to its party_details_layout
 * include and passes all binding work on to that child binding. The constructor maps the view tree
 * into a bindings array, hands the child to the base class, then calls invalidateAll so that the
 * first pass always rebinds. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also reach into includePayment. A change reported by the child sets bit 0x1
 * here. No expression of its own is bound, so the dirty bits only record that a pass is due.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 is the root and index 1 is the included child. setIncludes(0,
        // …) places the include directly under the root view and its binding at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"party_details_layout"},
            new int[] {1},
            new int[] {R.layout.party_details_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 2-entry array using sIncludes. Handing that array
        // to the private constructor lets each field be assigned once as final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the included binding one observed slot, id 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.PartyDetailsLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is folded into the full-rebind
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        includePayment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePayment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePayment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePayment((com.solletix.imt174.tallyapp.databinding.PartyDetailsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePayment(com.solletix.imt174.tallyapp.databinding.PartyDetailsLayoutBinding IncludePayment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: flags are 0x2 after construction and become 0x3 here. The next
                        // executeBindings reads 0x3 and resets the flags to 0.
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
            // Reading and clearing under one lock means a change that arrives during the pass sets
            // fresh bits that no later reset can wipe.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includePayment);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludePayment
        flag 1 (0x2L): null
    flag mapping end*/
}
