/*
 * Concrete binding for activity_journal_invoice holding the root CoordinatorLayout and the
 * included bank_invoice_layout binding, and passing each call on to that child. mapBindings places
 * the root in slot 0 and, following sIncludes, the include in slot 1. mDirtyFlags has two bits: 2
 * after a full invalidation and 1 when the included binding reports a change through local field
 * 0. Invalidation, pending checks, lifecycle owner and execution are applied here and then to the
 * child, so the two stay in step.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.solletix.imt174.tallyapp.R;

public class ActivityJournalInvoiceBindingImpl extends ActivityJournalInvoiceBinding {
    /**
     * Two slots: the root and one included layout.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    private static final SparseIntArray sViewsWithIds = null;
    private final CoordinatorLayout coordinatorLayout;
    private long mDirtyFlags;

    static {
        // The view in slot 0 has a single include tagged bank_invoice_layout, whose binding fills
        // slot 1 from that layout id.
        sIncludes.setIncludes(0, new String[]{"bank_invoice_layout"}, new int[]{1}, new int[]{R.layout.bank_invoice_layout});
    }

    public ActivityJournalInvoiceBindingImpl(DataBindingComponent dataBindingComponent,
            View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityJournalInvoiceBindingImpl(DataBindingComponent dataBindingComponent,
            View view, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the include, the one field onFieldChange
        // reacts to.
        super(dataBindingComponent, view, 1, (BankInvoiceLayoutBinding) bindings[1]);
        this.mDirtyFlags = -1;
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 records a full invalidation and keeps bit 1 for include changes.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated with it so the included views are rebound too.
        this.includeJournalInvoiceDetails.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Outside the lock, pending work in the child is enough for a true result.
        if (this.includeJournalInvoiceDetails.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child takes the same owner so both bindings run on one lifecycle.
        this.includeJournalInvoiceDetails.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludeJournalInvoiceDetails((BankInvoiceLayoutBinding) object, fieldId);
    }

    private boolean onChangeIncludeJournalInvoiceDetails(
            BankInvoiceLayoutBinding bankInvoiceLayoutBinding, int fieldId) {
        // Only fieldId 0 sets the dirty bit; from 0 that makes mDirtyFlags 1 and
        // hasPendingBindings true, while any other id returns false and requests no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        // True for every id, and nothing is stored.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After clearing this binding's flags, the child's pending bindings are run too.
        executeBindingsOn(this.includeJournalInvoiceDetails);
    }
}
