/*
 * Gives typed access to the activity_journal_invoice layout, whose single field is the binding of
 * its included bank_invoice_layout, and provides ways to create it. inflate builds the views
 * through ViewDataBinding.inflateInternal, while bind wraps an existing tree; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated variants.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityJournalInvoiceBinding extends ViewDataBinding {
    public final BankInvoiceLayoutBinding includeJournalInvoiceDetails;

    /**
     * The included binding arrives already built by the subclass, with the number of local fields
     * to observe.
     */
    protected ActivityJournalInvoiceBinding(Object object, View view, int localFieldCount,
            BankInvoiceLayoutBinding bankInvoiceLayoutBinding) {
        super(object, view, localFieldCount);
        this.includeJournalInvoiceDetails = bankInvoiceLayoutBinding;
        // Sets this binding as container of the included one, and the subclass forwards
        // invalidation, lifecycle owner and execution to it.
        setContainedBinding(this.includeJournalInvoiceDetails);
    }

    public static ActivityJournalInvoiceBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalInvoiceBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent, Object object) {
        // true attaches the new root to viewGroup; false only takes layout parameters from it.
        return (ActivityJournalInvoiceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_journal_invoice, viewGroup, attachToParent, object);
    }

    public static ActivityJournalInvoiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalInvoiceBinding inflate(LayoutInflater layoutInflater,
            Object object) {
        // A null parent and false leave the root detached and without parent layout parameters.
        return (ActivityJournalInvoiceBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_journal_invoice, null, false, object);
    }

    public static ActivityJournalInvoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalInvoiceBinding bind(View view, Object object) {
        // The library uses the layout id to decide which binding to create; the cast expects this
        // layout's binding.
        return (ActivityJournalInvoiceBinding) bind(object, view, R.layout.activity_journal_invoice);
    }
}
