/*
 * Concrete binding for activity_journal_new_ref, whose layout holds one included new_ref_layout.
 * mapBindings fills a four-slot array and puts the nested binding in slot 2, which is then watched
 * as local field 0. Two dirty bits are kept: 0x2 for a full invalidation and 0x1 for a change
 * reported by the nested binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the nested binding, so both are refreshed together.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.BR;
import com.solletix.imt174.tallyapp.R;

public class ActivityJournalNewRefBindingImpl extends ActivityJournalNewRefBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 matches the size of the bindings array that mapBindings fills. setIncludes(1, ...)
        // places the include inside the LinearLayout in slot 1 and puts its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"new_ref_layout"},
            new int[] {2},
            new int[] {R.layout.new_ref_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // toolbar takes slot 3 because slots 1 and 2 are used by the include container and the
        // nested binding.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityJournalNewRefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityJournalNewRefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observable local field, the nested binding, which is why
        // onFieldChange handles localFieldId 0.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.layoutInclude.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The nested binding is invalidated as well, so its
                // views are rebound in the same pass.
                mDirtyFlags = 0x2L;
        }
        includeJournalNewRefDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. If they are clear, a pending nested binding
        // still makes this one pending.
        if (includeJournalNewRefDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeJournalNewRefDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeJournalNewRefDetails((com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeJournalNewRefDetails(com.solletix.imt174.tallyapp.databinding.NewRefLayoutBinding IncludeJournalNewRefDetails, int fieldId) {
        switch (fieldId) {
            // BR._all marks a change to the whole nested binding. Setting 0x1 and returning true
            // tells the base class a rebind is needed, and other field ids are ignored.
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
        // Runs the nested binding's pending work in this pass, after this binding's own flags have
        // been cleared.
        executeBindingsOn(includeJournalNewRefDetails);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeJournalNewRefDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
