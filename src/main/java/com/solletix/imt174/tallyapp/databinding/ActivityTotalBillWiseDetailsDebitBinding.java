/*
 * Gives the debit bill details screen a typed binding whose only public field is the binding of
 * the included bill details layout. Every static inflate and bind method ends in the library's
 * inflation or binding of R.layout.activity_total_bill_wise_details_debit. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones.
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

public abstract class ActivityTotalBillWiseDetailsDebitBinding extends ViewDataBinding {

    @NonNull
    public final TotalBillDetailsLayoutBinding includeDebitBill;

    /**
     * After the field is assigned, the child is registered as contained, so its rebind requests go
     * through this parent.
     */
    protected ActivityTotalBillWiseDetailsDebitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TotalBillDetailsLayoutBinding includeDebitBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeDebitBill = includeDebitBill;
        setContainedBinding(this.includeDebitBill);
    }

    /**
     * Adds the inflated tree to root only if attachToRoot is true; with a null root no parent
     * supplies layout params.
     */
    @NonNull
    public static ActivityTotalBillWiseDetailsDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsDebitBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_debit, root, attachToRoot, component);
    }

    /**
     * Uses no parent and does not attach, so the caller adds the returned root view itself.
     */
    @NonNull
    public static ActivityTotalBillWiseDetailsDebitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsDebitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsDebitBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_debit, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout with the default component.
     */
    public static ActivityTotalBillWiseDetailsDebitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTotalBillWiseDetailsDebitBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTotalBillWiseDetailsDebitBinding)bind(component, view, R.layout.activity_total_bill_wise_details_debit);
    }

}
