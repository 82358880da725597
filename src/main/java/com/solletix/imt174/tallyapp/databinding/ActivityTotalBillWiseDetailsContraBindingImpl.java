/*
 * Binds the contra bill details screen: the root CoordinatorLayout and the included bill details
 * binding are mapped once, then kept in step. The pending state is mDirtyFlags, guarded by
 * synchronized(this). invalidateAll, hasPendingBindings and setLifecycleOwner each act here first
 * and then pass on to the included binding. A BR._all change reported by the child sets bit 0x1,
 * and executeBindings clears the flags before running the child's own pass.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.imt174.tallyapp.BR;
import com.solletix.imt174.tallyapp.R;

public class ActivityTotalBillWiseDetailsContraBindingImpl extends ActivityTotalBillWiseDetailsContraBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // Two binding slots: slot 0 is the root view that holds the include, and the include's
        // binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"total_bill_details_layout"},
            new int[] {1},
            new int[] {R.layout.total_bill_details_layout});
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityTotalBillWiseDetailsContraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 2 entries, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityTotalBillWiseDetailsContraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for observing the included binding, which is the
        // single case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.TotalBillDetailsLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping. setRootTag then tags the
        // root with this binding, so later bind calls can reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the whole-binding
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        includeContraBill.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeContraBill.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeContraBill.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeContraBill((com.solletix.imt174.tallyapp.databinding.TotalBillDetailsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeContraBill(com.solletix.imt174.tallyapp.databinding.TotalBillDetailsLayoutBinding IncludeContraBill, int fieldId) {
        switch (fieldId) {
            // Only BR._all from the child marks it dirty. Any other field id returns false, so no
            // rebind is requested.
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
            // Reading and resetting under the lock means a change that arrives during the pass
            // stays dirty for the next one. The child's pass below runs whatever these bits hold.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeContraBill);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeContraBill
        flag 1 (0x2L): null
    flag mapping end*/
}
