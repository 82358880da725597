/*
 * Concrete binding for the reports layout, which nests eleven copies of item_dashboarddata. The
 * static tables let mapBindings fill a 29-slot array, and the private constructor hands the typed
 * slots to ActivityReportsBinding and clears the tags of views found without keys. Each include is
 * treated as an observed field: onFieldChange maps a change on one include to one bit in
 * mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan
 * out to all eleven includes. The parent binds no variables, so its rebind consists only of
 * running the includes' bindings.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.imt174.tallyapp.BR;
import com.solletix.imt174.tallyapp.R;

public class ActivityReportsBindingImpl extends ActivityReportsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, 1 an unnamed LinearLayout, 2 to 12 the section layouts, 13
        // to 23 the included bindings and 24 to 28 the keyed views, 29 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Each call says the section in slot k includes item_dashboarddata, with its binding
        // placed in slot k + 11; here slot 2, banStmtLayout, holds includeBanStmt in slot 13.
        sIncludes.setIncludes(2, 
            new String[] {"item_dashboarddata"},
            new int[] {13},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(3, 
            new String[] {"item_dashboarddata"},
            new int[] {14},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(4, 
            new String[] {"item_dashboarddata"},
            new int[] {15},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(5, 
            new String[] {"item_dashboarddata"},
            new int[] {16},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(6, 
            new String[] {"item_dashboarddata"},
            new int[] {17},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(7, 
            new String[] {"item_dashboarddata"},
            new int[] {18},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(8, 
            new String[] {"item_dashboarddata"},
            new int[] {19},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(9, 
            new String[] {"item_dashboarddata"},
            new int[] {20},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(10, 
            new String[] {"item_dashboarddata"},
            new int[] {21},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(11, 
            new String[] {"item_dashboarddata"},
            new int[] {22},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(12, 
            new String[] {"item_dashboarddata"},
            new int[] {23},
            new int[] {R.layout.item_dashboarddata});
        // Keyed views take the last five slots, after every include slot, so the index ranges
        // never overlap.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.imgGraph, 25);
        sViewsWithIds.put(R.id.imgEdit, 26);
        sViewsWithIds.put(R.id.shimmerViewContainer, 27);
        sViewsWithIds.put(R.id.refresh, 28);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of local observed fields, one per include, matching localFieldIds 0 to
        // 10 in onFieldChange. The arguments follow the superclass parameter order, not slot
        // order: balShtLayout is slot 12 and its include, includeBalanceSheet, is slot 23.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[23]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[13]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[21]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[20]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[15]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[22]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[17]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[19]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[14]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[16]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            );
        // These section layouts and the two unnamed views below are not in sViewsWithIds, so
        // mapping placed them by their tags, which are cleared here once the array is built.
        this.balShtLayout.setTag(null);
        this.banStmtLayout.setTag(null);
        this.dirIndExpLayout.setTag(null);
        this.dirIndIncLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pOLayout.setTag(null);
        this.payLayout.setTag(null);
        this.prfLossLayout.setTag(null);
        this.purLayout.setTag(null);
        this.recLayout.setTag(null);
        this.sOLayout.setTag(null);
        this.saleLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is flag 11, which maps to no include; it marks the parent pending without
                // claiming that any single include changed.
                mDirtyFlags = 0x800L;
        }
        // Each include keeps its own dirty flags, which the parent's bits do not touch, so each is
        // invalidated directly.
        includeBanStmt.invalidateAll();
        includeRec.invalidateAll();
        includePay.invalidateAll();
        includeSale.invalidateAll();
        includePur.invalidateAll();
        includeSaleOrder.invalidateAll();
        includePurOrder.invalidateAll();
        includeDirIndInc.invalidateAll();
        includeDirIndExp.invalidateAll();
        includeProfLoss.invalidateAll();
        includeBalanceSheet.invalidateAll();
        // Requested after the includes are marked, so the scheduled pass finds them all dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags come first, then each include in turn, and the first pending one ends the
        // check; with mDirtyFlags at 0 and only includePur pending, the fifth include check
        // returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBanStmt.hasPendingBindings()) {
            return true;
        }
        if (includeRec.hasPendingBindings()) {
            return true;
        }
        if (includePay.hasPendingBindings()) {
            return true;
        }
        if (includeSale.hasPendingBindings()) {
            return true;
        }
        if (includePur.hasPendingBindings()) {
            return true;
        }
        if (includeSaleOrder.hasPendingBindings()) {
            return true;
        }
        if (includePurOrder.hasPendingBindings()) {
            return true;
        }
        if (includeDirIndInc.hasPendingBindings()) {
            return true;
        }
        if (includeDirIndExp.hasPendingBindings()) {
            return true;
        }
        if (includeProfLoss.hasPendingBindings()) {
            return true;
        }
        if (includeBalanceSheet.hasPendingBindings()) {
            return true;
        }
        // Reached only when the parent and all eleven includes are clean.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings are separate objects and get no owner from the parent's call, so each
        // receives the same owner here, a null owner included.
        super.setLifecycleOwner(lifecycleOwner);
        includeBanStmt.setLifecycleOwner(lifecycleOwner);
        includeRec.setLifecycleOwner(lifecycleOwner);
        includePay.setLifecycleOwner(lifecycleOwner);
        includeSale.setLifecycleOwner(lifecycleOwner);
        includePur.setLifecycleOwner(lifecycleOwner);
        includeSaleOrder.setLifecycleOwner(lifecycleOwner);
        includePurOrder.setLifecycleOwner(lifecycleOwner);
        includeDirIndInc.setLifecycleOwner(lifecycleOwner);
        includeDirIndExp.setLifecycleOwner(lifecycleOwner);
        includeProfLoss.setLifecycleOwner(lifecycleOwner);
        includeBalanceSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include; ids follow the flag mapping at the end rather than slot
        // or field order, and an id outside 0 to 10 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBanStmt((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 1 :
                return onChangeIncludePay((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 2 :
                return onChangeIncludePurOrder((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 3 :
                return onChangeIncludeSaleOrder((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 4 :
                return onChangeIncludeBalanceSheet((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 5 :
                return onChangeIncludeRec((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 6 :
                return onChangeIncludeDirIndInc((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 7 :
                return onChangeIncludeSale((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 8 :
                return onChangeIncludePur((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 9 :
                return onChangeIncludeProfLoss((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 10 :
                return onChangeIncludeDirIndExp((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of BR._all counts: it ORs bit 0x1 into mDirtyFlags and returns true, while any
     * other fieldId leaves the flags alone and returns false. The OR keeps bits from earlier
     * changes until executeBindings clears them.
     */
    private boolean onChangeIncludeBanStmt(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeBanStmt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for localFieldId 1 with bit 0x2; if mDirtyFlags was 0x1, a BR._all change leaves
     * it at 0x3.
     */
    private boolean onChangeIncludePay(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludePay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePurOrder(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludePurOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSaleOrder(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeSaleOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * localFieldId 4 sets 0x10, so changes reported by onChangeIncludeBalanceSheet and
     * onChangeIncludeBanStmt together give 0x11.
     */
    private boolean onChangeIncludeBalanceSheet(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeBalanceSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeRec(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeRec, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDirIndInc(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeDirIndInc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSale(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeSale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePur(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludePur, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeProfLoss(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeProfLoss, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last field, localFieldId 10, uses bit 0x400; bit 0x800 above it is set only by
     * invalidateAll.
     */
    private boolean onChangeIncludeDirIndExp(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeDirIndExp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so an invalidation arriving during the pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The parent has no views of its own to set, so binding means running each include's
        // pending bindings, in the same order invalidateAll uses.
        executeBindingsOn(includeBanStmt);
        executeBindingsOn(includeRec);
        executeBindingsOn(includePay);
        executeBindingsOn(includeSale);
        executeBindingsOn(includePur);
        executeBindingsOn(includeSaleOrder);
        executeBindingsOn(includePurOrder);
        executeBindingsOn(includeDirIndInc);
        executeBindingsOn(includeDirIndExp);
        executeBindingsOn(includeProfLoss);
        executeBindingsOn(includeBalanceSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBanStmt
        flag 1 (0x2L): includePay
        flag 2 (0x4L): includePurOrder
        flag 3 (0x8L): includeSaleOrder
        flag 4 (0x10L): includeBalanceSheet
        flag 5 (0x20L): includeRec
        flag 6 (0x40L): includeDirIndInc
        flag 7 (0x80L): includeSale
        flag 8 (0x100L): includePur
        flag 9 (0x200L): includeProfLoss
        flag 10 (0x400L): includeDirIndExp
        flag 11 (0x800L): null
    flag mapping end*/
}
