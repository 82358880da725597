/*
 * Concrete binding for item_dashboarddata, whose root view is the card itself, so it keeps no
 * separate root field. The constructor collects the root and two identified views, fills the
 * parent fields, and flags a pending rebind. Because the layout has no variables, executeBindings
 * only clears that flag, and hasPendingBindings reports whether the clear has happened yet.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public class ItemDashboarddataBindingImpl extends ItemDashboarddataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txtType takes slot 1 and txtAmount slot 2. With slot 0 for the root, that gives the size
        // of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.txtType, 1);
        sViewsWithIds.put(R.id.txtAmount, 2);
    }

    public ItemDashboarddataBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDashboarddataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects txtAmount before txtType, so slot 2 is passed ahead of slot 1.
        // Matching by type alone would not catch a swap, since both are TextView.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // card is the root, so its layout tag is cleared here before setRootTag ties the root to
        // this binding.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a single bit, so hasPendingBindings becomes true, then schedules executeBindings
     * through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock. Nothing is bound, since no variables exist.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
