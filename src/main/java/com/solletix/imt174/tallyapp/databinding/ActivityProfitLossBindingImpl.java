/*
 * Builds the ActivityProfitLossBinding for a root view. A static table gives each view with an id
 * a slot number, mapBindings walks the hierarchy once to fill a 29-slot array, and the private
 * constructor casts each slot into the matching field. Slot 0 is always the root
 * CoordinatorLayout, which is why the table starts at 1. No variables or observed fields exist, so
 * the dirty-flag methods only record that a rebind was requested, and executeBindings just clears
 * that state.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.imt174.tallyapp.R;

public class ActivityProfitLossBindingImpl extends ActivityProfitLossBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer, before any instance exists. The highest slot is
        // 28, which is why the array size passed to mapBindings is 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgGraph, 2);
        sViewsWithIds.put(R.id.txtCmp, 3);
        sViewsWithIds.put(R.id.tabToday, 4);
        sViewsWithIds.put(R.id.txtTdy, 5);
        sViewsWithIds.put(R.id.tabTillDate, 6);
        sViewsWithIds.put(R.id.txtTill, 7);
        sViewsWithIds.put(R.id.saleAcc, 8);
        sViewsWithIds.put(R.id.txtSalesAcc, 9);
        sViewsWithIds.put(R.id.dirInc, 10);
        sViewsWithIds.put(R.id.txDirInc, 11);
        sViewsWithIds.put(R.id.txtOpnStk, 12);
        sViewsWithIds.put(R.id.purAcc, 13);
        sViewsWithIds.put(R.id.txtPurAcc, 14);
        sViewsWithIds.put(R.id.txtClsStk, 15);
        sViewsWithIds.put(R.id.dirExp, 16);
        sViewsWithIds.put(R.id.txtDirExp, 17);
        sViewsWithIds.put(R.id.txtGrs, 18);
        sViewsWithIds.put(R.id.txtGrsPrf, 19);
        sViewsWithIds.put(R.id.txtTotGrossInc, 20);
        sViewsWithIds.put(R.id.indInc, 21);
        sViewsWithIds.put(R.id.txtIndInc, 22);
        sViewsWithIds.put(R.id.indExp, 23);
        sViewsWithIds.put(R.id.txtIndExp, 24);
        sViewsWithIds.put(R.id.totInsStmt, 25);
        sViewsWithIds.put(R.id.txtTotDirExp, 26);
        sViewsWithIds.put(R.id.txtNett, 27);
        sViewsWithIds.put(R.id.txtNetPrf, 28);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings searches root for every id in sViewsWithIds and returns an array whose index 0
     * is the root and whose index n is the view registered under slot n.
     */
    public ActivityProfitLossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityProfitLossBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the abstract
        // constructor's parameter order, not slot order: dirExp takes bindings[16], dirInc takes
        // bindings[10] and imgGraph takes bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the root carried for binding lookup. setRootTag then records this binding
        // on the root, so a later bind of the same view returns it instead of building a second
        // one.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings return true until the first executeBindings runs.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag and means rebind everything. It is written under the lock because
     * executeBindings reads and clears the flags on its own schedule; requestRebind then schedules
     * that pass through the library.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * For example, this is true right after construction, when the flags are 0x1, and false once
     * executeBindings has reset them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and stores nothing, so every variable is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count is 0, so no object is observed and no change notification can mark
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock. No view is written because no expression is
     * bound, so the only effect is ending the pending state.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
