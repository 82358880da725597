/*
 * Concrete binding for the dashboard layout. It maps the 26 view slots of that layout onto the
 * base class fields and coordinates nine included child bindings. It tracks its own rebind state
 * in a dirty-flag bit mask. Each child's invalidation, pending check, lifecycle owner and binding
 * execution run through this parent, always in the same order: empty state first, then sale,
 * purchase, payment, receipt, credit note, debit note, journal and contra. There are no data
 * variables, so binding work is only forwarding to the children.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.BR;
import com.solletix.imt174.tallyapp.R;

/**
 * All view lookup happens once in the constructor. After that the class only handles flag
 * bookkeeping and delegation.
 */
public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    /**
     * This table is shared by every instance. It says which view slot hosts which include, and
     * which slot the include's binding fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 26 has to equal the slot count passed to mapBindings, or includes at high
        // slots would not fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1 (errorLayout) hosts state_empty, and its binding is stored in slot 11
        // (includeLayout).
        sIncludes.setIncludes(1, 
            new String[] {"state_empty"},
            new int[] {11},
            new int[] {R.layout.state_empty});
        // The same pattern repeats for slots 3 to 10, the section LinearLayouts. Each one hosts
        // one item_dashboarddata whose binding goes in the slot nine higher. For example,
        // saleLayout at 3 gives includeSale at 12, and contraLayout at 10 gives includeContra at
        // 19.
        sIncludes.setIncludes(3, 
            new String[] {"item_dashboarddata"},
            new int[] {12},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(4, 
            new String[] {"item_dashboarddata"},
            new int[] {13},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(5, 
            new String[] {"item_dashboarddata"},
            new int[] {14},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(6, 
            new String[] {"item_dashboarddata"},
            new int[] {15},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(7, 
            new String[] {"item_dashboarddata"},
            new int[] {16},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(8, 
            new String[] {"item_dashboarddata"},
            new int[] {17},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(9, 
            new String[] {"item_dashboarddata"},
            new int[] {18},
            new int[] {R.layout.item_dashboarddata});
        sIncludes.setIncludes(10, 
            new String[] {"item_dashboarddata"},
            new int[] {19},
            new int[] {R.layout.item_dashboarddata});
        // Views that have an android:id but no binding expression are found by id and placed in
        // slots 20 to 25. These slot numbers must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.imgEdit, 21);
        sViewsWithIds.put(R.id.imgDate, 22);
        sViewsWithIds.put(R.id.txtDateFrmTo, 23);
        sViewsWithIds.put(R.id.shimmerViewContainer, 24);
        sViewsWithIds.put(R.id.refresh, 25);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 2 is a LinearLayout with no public field. It is held here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the root view once and returns an array of 26 slots holding views or child
     * bindings. The private constructor then hands out its entries.
     */
    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index used here must match the static tables. For example, index 19 must be
     * the include that sIncludes put under slot 10, or the cast fails at runtime.
     */
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 reserves one observable local field per include binding, matching cases 0 to 8 in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[19]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[16]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[17]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[18]
            , (com.solletix.imt174.tallyapp.databinding.StateEmptyBinding) bindings[11]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[14]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[13]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[15]
            , (com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.widget.TextView) bindings[23]
            );
        // The tags that mapBindings used to find these views are cleared, so later code can use
        // setTag freely.
        this.contraLayout.setTag(null);
        this.creditLayout.setTag(null);
        this.debitLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.journalLayout.setTag(null);
        // The final fields for slots 0 and 2 are set here, after super, because the base
        // constructor has no parameters for them.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.payLayout.setTag(null);
        this.purLayout.setTag(null);
        this.recLayout.setTag(null);
        this.saleLayout.setTag(null);
        // Stores this binding on the root so a later bind or getBinding on the same view finds it
        // instead of mapping again.
        setRootTag(root);
        // Resets the dirty mask and schedules the first binding pass for this binding and all nine
        // children.
        invalidateAll();
    }

    /**
     * Invalidating the parent alone would not refresh the children, so each include is invalidated
     * explicitly before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment replaces any earlier bits, including the all-ones start
                // value. So after construction only 0x200 (flag 9) is set.
                mDirtyFlags = 0x200L;
        }
        includeLayout.invalidateAll();
        includeSale.invalidateAll();
        includePurchase.invalidateAll();
        includePayment.invalidateAll();
        includeReceipt.invalidateAll();
        includeCreditNote.invalidateAll();
        includeDebitNote.invalidateAll();
        includeJournal.invalidateAll();
        includeContra.invalidateAll();
        // Scheduled after the children are marked, so the pass that follows sees them all dirty.
        requestRebind();
    }

    /**
     * Returns true on the first pending source it finds, checking this binding's own mask first
     * and then each child in order. It returns false only when all ten are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the writers in onChange and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        if (includeSale.hasPendingBindings()) {
            return true;
        }
        if (includePurchase.hasPendingBindings()) {
            return true;
        }
        if (includePayment.hasPendingBindings()) {
            return true;
        }
        if (includeReceipt.hasPendingBindings()) {
            return true;
        }
        if (includeCreditNote.hasPendingBindings()) {
            return true;
        }
        if (includeDebitNote.hasPendingBindings()) {
            return true;
        }
        if (includeJournal.hasPendingBindings()) {
            return true;
        }
        if (includeContra.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * A LiveData or lifecycle-aware child needs the same owner as the parent, so the owner is
     * passed to all nine includes after the base class records it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
        includeSale.setLifecycleOwner(lifecycleOwner);
        includePurchase.setLifecycleOwner(lifecycleOwner);
        includePayment.setLifecycleOwner(lifecycleOwner);
        includeReceipt.setLifecycleOwner(lifecycleOwner);
        includeCreditNote.setLifecycleOwner(lifecycleOwner);
        includeDebitNote.setLifecycleOwner(lifecycleOwner);
        includeJournal.setLifecycleOwner(lifecycleOwner);
        includeContra.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot reserved through the constructor count of 9. The case numbers
     * follow the flag mapping, not field declaration order. For example, id 5 is includeJournal
     * and id 8 is includePayment. Ids outside 0 to 8 return false and request no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeReceipt((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCreditNote((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 2 :
                return onChangeIncludeLayout((com.solletix.imt174.tallyapp.databinding.StateEmptyBinding) object, fieldId);
            case 3 :
                return onChangeIncludeSale((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 4 :
                return onChangeIncludePurchase((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 5 :
                return onChangeIncludeJournal((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 6 :
                return onChangeIncludeContra((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 7 :
                return onChangeIncludeDebitNote((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
            case 8 :
                return onChangeIncludePayment((com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the child slot dirty and returns true. For
     * example, when includeReceipt reports BR._all, bit 0x1 is ORed in and a rebind can follow.
     * Any other fieldId returns false.
     */
    private boolean onChangeIncludeReceipt(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeReceipt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeIncludeReceipt, with bit 0x2.
     */
    private boolean onChangeIncludeCreditNote(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeCreditNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4, for the StateEmptyBinding child.
     */
    private boolean onChangeIncludeLayout(com.solletix.imt174.tallyapp.databinding.StateEmptyBinding IncludeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSale(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeSale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePurchase(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludePurchase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeJournal(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeJournal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeContra(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeContra, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDebitNote(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludeDebitNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePayment(com.solletix.imt174.tallyapp.databinding.ItemDashboarddataBinding IncludePayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is read and cleared under the lock, so a change that arrives during the pass sets
     * new bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate, so the pass only runs any pending
        // bindings in each child, in the fixed include order.
        executeBindingsOn(includeLayout);
        executeBindingsOn(includeSale);
        executeBindingsOn(includePurchase);
        executeBindingsOn(includePayment);
        executeBindingsOn(includeReceipt);
        executeBindingsOn(includeCreditNote);
        executeBindingsOn(includeDebitNote);
        executeBindingsOn(includeJournal);
        executeBindingsOn(includeContra);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeReceipt
        flag 1 (0x2L): includeCreditNote
        flag 2 (0x4L): includeLayout
        flag 3 (0x8L): includeSale
        flag 4 (0x10L): includePurchase
        flag 5 (0x20L): includeJournal
        flag 6 (0x40L): includeContra
        flag 7 (0x80L): includeDebitNote
        flag 8 (0x100L): includePayment
        flag 9 (0x200L): null
    flag mapping end*/
}
