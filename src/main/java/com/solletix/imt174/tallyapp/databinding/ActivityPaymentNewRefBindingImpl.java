/*
 * Backs the activity_payment_new_ref layout, in which a LinearLayout under the root
 * CoordinatorLayout holds the new_ref_layout include and a toolbar has its own id slot.
 * mapBindings fills 4 slots: root, LinearLayout, included binding and toolbar. The constructor
 * passes the include and the toolbar to the base class and keeps the two layouts as mboundView0
 * and mboundView1. Dirty tracking mirrors the other payment screens: bit 0x1 for a change reported
 * by the child, bit 0x2 for a full invalidation, and every binding step forwarded to
 * includePaymentNewRefDetails.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public class ActivityPaymentNewRefBindingImpl extends ActivityPaymentNewRefBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 LinearLayout, 2 included binding, 3 toolbar. setIncludes(1, …)
        // places the include inside view 1 rather than the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"new_ref_layout"},
            new int[] {2},
            new int[] {R.layout.new_ref_layout});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression, so it gets slot 3 through this id map.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPaymentNewRefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 here must match the slot count in sIncludes, or indexes 2 and 3 would not exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentNewRefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes includePaymentNewRefDetails and slot 3 becomes toolbar. Local field count
        // stays 1, since only the include is observed.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both tagged layouts have their mapping tags cleared. The toolbar's tag is left as is.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must come last, after every field it reads, such as includePaymentNewRefDetails, has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The child's own invalidateAll follows, so both levels start a full pass
                // together.
                mDirtyFlags = 0x2L;
        }
        includePaymentNewRefDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while its include still has work.
        if (includePaymentNewRefDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        includePaymentNewRefDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id returns false below.
                return onChangeIncludePaymentNewRefDetails((com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePaymentNewRefDetails(com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding IncludePaymentNewRefDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: starting at 0, a field-0 change gives 0x1, and invalidateAll
                        // would then reset it to 0x2.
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
            // Cleared before the child runs, so a change during the child's pass is kept as new
            // bits.
            mDirtyFlags = 0;
        }
        // The child's pending bindings run from inside this pass. The toolbar and the layouts need
        // no update.
        executeBindingsOn(includePaymentNewRefDetails);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted; nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludePaymentNewRefDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
