/*
 * Concrete binding for activity_receipt_new_ref. It maps the tree into four slots: the root, a
 * LinearLayout, the included new reference binding and the toolbar. Dirty flags sit in mDirtyFlags
 * under synchronized(this). invalidateAll, the pending check and the lifecycle owner all reach
 * into the child binding. executeBindings clears the flags and runs only the child's bindings,
 * since the toolbar and LinearLayout carry no expressions.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public class ActivityReceiptNewRefBindingImpl extends ActivityReceiptNewRefBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the LinearLayout, 2 the new_ref_layout include, which is
        // nested under slot 1 because setIncludes is keyed on index 1, and 3 the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"new_ref_layout"},
            new int[] {2},
            new int[] { R.layout.new_ref_layout});
        sViewsWithIds = new SparseIntArray();
        // R.id.toolbar is matched by id and placed in slot 3, which the constructor casts to
        // Toolbar.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityReceiptNewRefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReceiptNewRefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the child binding; the toolbar is not observed.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Both unnamed views have their layout tags cleared so that the tree is marked as bound.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means the whole layout is dirty; earlier flags are replaced.
                mDirtyFlags = 0x2L;
        }
        includeReceiptNewRefDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child keeps this binding pending even when its own flags are zero.
        if (includeReceiptNewRefDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the child observes the same lifecycle.
        includeReceiptNewRefDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the child binding; other ids are not observed and fall through
                // to false.
                return onChangeIncludeReceiptNewRefDetails((com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeReceiptNewRefDetails(com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding IncludeReceiptNewRefDetails, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 (0x1) is set only for fieldId 0, which means all of the child's
                    // fields changed.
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
            dirtyFlags = mDirtyFlags;
            // Taking the flags under the lock lets later changes start a fresh set for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Only the child has bindings to run.
        executeBindingsOn(includeReceiptNewRefDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeReceiptNewRefDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
