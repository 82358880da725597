/*
 * Gives the journal bill details screen a typed binding whose only public field is the binding of
 * the included bill details layout. Every static inflate and bind method ends in the library's
 * inflation or binding of R.layout.activity_total_bill_wise_details_journal. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityTotalBillWiseDetailsJournalBinding extends ViewDataBinding {

    @NonNull
    public final TotalBillDetailsLayoutBinding includeJournalBill;

    /**
     * Registers the included binding as a contained child, so its rebinds are run from this
     * binding's pass instead of its own.
     */
    protected ActivityTotalBillWiseDetailsJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TotalBillDetailsLayoutBinding includeJournalBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeJournalBill = includeJournalBill;
        setContainedBinding(this.includeJournalBill);
    }

    /**
     * The tree is attached to root only when attachToRoot is true; a null root leaves the top view
     * without parent-derived layout params.
     */
    @NonNull
    public static ActivityTotalBillWiseDetailsJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsJournalBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_journal, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and unattached; the caller must add the returned root view.
     */
    @NonNull
    public static ActivityTotalBillWiseDetailsJournalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsJournalBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_journal, null, false, component);
    }

    public static ActivityTotalBillWiseDetailsJournalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's bind result for an already inflated view to this type.
     */
    @Deprecated
    public static ActivityTotalBillWiseDetailsJournalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTotalBillWiseDetailsJournalBinding)bind(component, view, R.layout.activity_total_bill_wise_details_journal);
    }

}
