/*
 * Gives the credit bill details screen a typed binding whose only public field is the binding of
 * the included bill details layout. Every static inflate and bind method ends in the library's
 * inflation or binding of R.layout.activity_total_bill_wise_details_credit. The overloads without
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

public abstract class ActivityTotalBillWiseDetailsCreditBinding extends ViewDataBinding {

    @NonNull
    public final TotalBillDetailsLayoutBinding includeCreditBill;

    /**
     * The included binding is stored and then linked as a contained child, so its rebinds are
     * driven by this binding's pass.
     */
    protected ActivityTotalBillWiseDetailsCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TotalBillDetailsLayoutBinding includeCreditBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeCreditBill = includeCreditBill;
        setContainedBinding(this.includeCreditBill);
    }

    /**
     * Attaches the inflated tree to root only when attachToRoot is true; a null root gives the top
     * view no parent-derived layout params.
     */
    @NonNull
    public static ActivityTotalBillWiseDetailsCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsCreditBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_credit, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent, so the caller is responsible for placing the returned
     * root view.
     */
    @NonNull
    public static ActivityTotalBillWiseDetailsCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsCreditBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_credit, null, false, component);
    }

    /**
     * Binds a view that is already inflated from this layout, using the default component.
     */
    public static ActivityTotalBillWiseDetailsCreditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTotalBillWiseDetailsCreditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTotalBillWiseDetailsCreditBinding)bind(component, view, R.layout.activity_total_bill_wise_details_credit);
    }

}
