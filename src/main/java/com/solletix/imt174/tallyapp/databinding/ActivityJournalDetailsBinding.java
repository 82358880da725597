/*
 * Gives typed access to the activity_journal_details layout through its one field, the binding of
 * the included party_bill_details_layout, and offers ways to obtain it. inflate creates the view
 * tree through ViewDataBinding.inflateInternal and bind wraps one that exists; the overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityJournalDetailsBinding extends ViewDataBinding {
    public final PartyBillDetailsLayoutBinding includeJournalBill;

    /**
     * Takes the included binding already built by the subclass, plus the count of observed local
     * fields.
     */
    protected ActivityJournalDetailsBinding(Object object, View view, int localFieldCount,
            PartyBillDetailsLayoutBinding partyBillDetailsLayoutBinding) {
        super(object, view, localFieldCount);
        this.includeJournalBill = partyBillDetailsLayoutBinding;
        // Makes this binding the container of the included one; the subclass relays invalidation,
        // lifecycle owner and execution to it.
        setContainedBinding(this.includeJournalBill);
    }

    public static ActivityJournalDetailsBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalDetailsBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent, Object object) {
        // When attachToParent is true the root joins viewGroup; when false viewGroup only provides
        // layout parameters.
        return (ActivityJournalDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_journal_details, viewGroup, attachToParent, object);
    }

    public static ActivityJournalDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalDetailsBinding inflate(LayoutInflater layoutInflater,
            Object object) {
        // No parent and no attachment, so the root has no parent layout parameters.
        return (ActivityJournalDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_journal_details, null, false, object);
    }

    public static ActivityJournalDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalDetailsBinding bind(View view, Object object) {
        // The layout id chooses which binding the library creates; the cast assumes this layout's
        // binding.
        return (ActivityJournalDetailsBinding) bind(object, view, R.layout.activity_journal_details);
    }
}
