/*
 * Concrete binding for activity_item_so that finds the root CoordinatorLayout and the four views
 * with ids and keeps one dirty flag. The public constructor lets mapBindings fill a five-slot
 * array, placing each view by its id through sViewsWithIds, and the private constructor casts the
 * slots into the base class fields. A rebind has nothing to apply, so executeBindings only clears
 * the flag that invalidateAll set.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public class ActivityItemSoBindingImpl extends ActivityItemSoBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to slot index; slot 0 is the root, so the four ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Pending-rebind flag, read and written only under the instance lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerViewSo, 2);
        sViewsWithIds.put(R.id.tabParty, 3);
        sViewsWithIds.put(R.id.tabAll, 4);
    }

    public ActivityItemSoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Slot count 5 covers the root and the four entries of sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityItemSoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts follow sViewsWithIds, not parameter order: slot 2 to recyclerViewSo, 4 to tabAll,
        // 3 to tabParty, 1 to toolbar; editing one without the other swaps the tabs or breaks a
        // cast.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (Toolbar) bindings[1]);
        this.mDirtyFlags = -1;
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Drops the root's plain tag after mapping; setRootTag then ties the root view to this
        // binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        // First bind request; the -1 set above becomes 1 here.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as accepted and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so this never marks the binding dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // After this reset hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }
}
