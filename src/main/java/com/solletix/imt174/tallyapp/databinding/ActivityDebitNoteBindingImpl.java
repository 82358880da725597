/*
 * Connects the debit note screen's views to a ViewDataBinding whose only bound part is one
 * included party details layout. The constructor maps the root and the include into a bindings
 * array, passes slot 1 to the parent as the included binding and keeps slot 0 as the root, then
 * marks everything dirty. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into
 * the included binding so the two stay in step. onFieldChange records the include's changes as
 * flag 0x1, and executeBindings clears the flags under the object lock before rebinding the
 * include.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.BR;
import com.solletix.imt174.tallyapp.R;

public class ActivityDebitNoteBindingImpl extends ActivityDebitNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: index 0 is the root, which holds the party_details_layout include, and
        // mapBindings puts that include's binding at index 1.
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

    public ActivityDebitNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 matches the two slots that sIncludes describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDebitNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the included binding, so its change reports reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.solletix.imt174.tallyapp.databinding.PartyDetailsLayoutBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll replaces that
        // with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh also rebinds the nested party details
        // views.
        includeDebitNote.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the include has bindings of its own left to run, even when this
        // object's flags are 0.
        if (includeDebitNote.hasPendingBindings()) {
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
        includeDebitNote.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDebitNote((com.solletix.imt174.tallyapp.databinding.PartyDetailsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDebitNote(com.solletix.imt174.tallyapp.databinding.PartyDetailsLayoutBinding IncludeDebitNote, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks flag 0x1 and asks for a rebind; any other field id
            // returns false.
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
        // Reading and zeroing the flags in one locked step means a change that arrives mid-pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include is rebound on every pass, whatever bits were set.
        executeBindingsOn(includeDebitNote);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDebitNote
        flag 1 (0x2L): null
    flag mapping end*/
}
