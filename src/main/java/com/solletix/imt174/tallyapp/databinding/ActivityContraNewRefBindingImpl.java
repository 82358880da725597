/*
 * Wires activity_contra_new_ref to its views by slot index and passes all data work to the
 * included new_ref_layout binding. The static tables tell mapBindings where each view lands. The
 * constructor then clears marker tags, tags the root and invalidates. From then on a dirty-flag
 * long records pending work: invalidateAll and an _all change of the included binding set bits in
 * it, and executeBindings clears it and runs the included binding's bindings.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.BR;
import com.solletix.imt174.tallyapp.R;

public class ActivityContraNewRefBindingImpl extends ActivityContraNewRefBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root CoordinatorLayout, 1 the LinearLayout, 2 the
        // new_ref_layout binding included inside slot 1, and 3 the Toolbar matched by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"new_ref_layout"},
            new int[] {2},
            new int[] {R.layout.new_ref_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityContraNewRefBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityContraNewRefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange maps to the
        // included binding.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeContraNewRefDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeContraNewRefDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeContraNewRefDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeContraNewRefDetails((com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeContraNewRefDetails(com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding IncludeContraNewRefDetails, int fieldId) {
        switch (fieldId) {
            // Returning true makes the base class request a rebind; any other field id returns
            // false and is ignored.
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
            // Because the flags are read and cleared under the lock, a change arriving during the
            // bind sets them again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeContraNewRefDetails);
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeContraNewRefDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
