/*
 * Concrete binding for activity_journal: the root CoordinatorLayout plus the included
 * party_details_layout binding, to which each call is passed on. The two-slot bindings array holds
 * the root in slot 0 and the include in slot 1, as sIncludes declares. mDirtyFlags uses two bits,
 * 2 for a full invalidation and 1 for a change reported by the included binding, which is observed
 * as local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding and then on the child.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.solletix.imt174.tallyapp.R;

public class ActivityJournalBindingImpl extends ActivityJournalBinding {
    /**
     * Two slots, one for the root and one for the include.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds = null;
    private final CoordinatorLayout coordinatorLayout;
    private long mDirtyFlags;

    static {
        // The view in slot 0 holds one include, tagged party_details_layout, whose binding goes
        // into slot 1 built from that layout id.
        sIncludes.setIncludes(0, new String[]{"party_details_layout"}, new int[]{1}, new int[]{R.layout.party_details_layout});
    }

    public ActivityJournalBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityJournalBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the included binding, the only id
        // onFieldChange accepts.
        super(dataBindingComponent, view, 1, (PartyDetailsLayoutBinding) bindings[1]);
        this.mDirtyFlags = -1;
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation, leaving bit 1 for changes from the include.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind also refreshes the included views.
        this.includeJournal.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in the child alone is enough to report true.
        if (this.includeJournal.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so both bindings follow one lifecycle.
        this.includeJournal.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludeJournal((PartyDetailsLayoutBinding) object, fieldId);
    }

    private boolean onChangeIncludeJournal(PartyDetailsLayoutBinding partyDetailsLayoutBinding, int fieldId) {
        // Only fieldId 0 marks this binding dirty; for example, from 0 it sets mDirtyFlags to 1,
        // so hasPendingBindings turns true, while other ids return false and request nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Once this binding's flags are cleared, the child's pending bindings run here too.
        executeBindingsOn(this.includeJournal);
    }
}
