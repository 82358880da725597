/*
 * Typed binding for the activity_total_bill_wise_details_purchase layout, exposing the included
 * bill details layout as includePurchaseBill. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, so the caller gets whichever
 * concrete subclass the data binding library maps to that id. The constructor registers the
 * included binding as contained, so the child's rebinds run through this parent.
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

public abstract class ActivityTotalBillWiseDetailsPurchaseBinding extends ViewDataBinding {

    @NonNull
    public final TotalBillDetailsLayoutBinding includePurchaseBill;

    protected ActivityTotalBillWiseDetailsPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TotalBillDetailsLayoutBinding includePurchaseBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includePurchaseBill = includePurchaseBill;
        // Makes this binding the child's container, so a rebind the included layout requests is
        // routed through this parent instead of running on its own.
        setContainedBinding(this.includePurchaseBill);
    }

    @NonNull
    public static ActivityTotalBillWiseDetailsPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsPurchaseBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_purchase, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTotalBillWiseDetailsPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed and attachToRoot is false, so the root gets no layout params from a
        // container until the caller adds it to one.
        return ViewDataBinding.<ActivityTotalBillWiseDetailsPurchaseBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_purchase, null, false, component);
    }

    public static ActivityTotalBillWiseDetailsPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTotalBillWiseDetailsPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class pick the concrete binding; the cast holds only for a
        // view inflated from this layout.
        return (ActivityTotalBillWiseDetailsPurchaseBinding)bind(component, view, R.layout.activity_total_bill_wise_details_purchase);
    }

}
