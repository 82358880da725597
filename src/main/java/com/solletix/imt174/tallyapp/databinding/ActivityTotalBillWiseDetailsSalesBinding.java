/*
 * Typed binding for the activity_total_bill_wise_details_sales layout, exposing its included bill
 * details layout as includeSalesBill. Each static inflate or bind method resolves this layout id
 * through ViewDataBinding and returns the concrete subclass the library maps to it. The
 * constructor marks the include as contained, so the child's rebinds are carried out by this
 * parent.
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

public abstract class ActivityTotalBillWiseDetailsSalesBinding extends ViewDataBinding {

    @NonNull
    public final TotalBillDetailsLayoutBinding includeSalesBill;

    protected ActivityTotalBillWiseDetailsSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TotalBillDetailsLayoutBinding includeSalesBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSalesBill = includeSalesBill;
        // Registers this binding as the include's container, so a rebind the child requests is
        // routed through this parent.
        setContainedBinding(this.includeSalesBill);
    }

    @NonNull
    public static ActivityTotalBillWiseDetailsSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component from DataBindingUtil, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsSalesBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_sales, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTotalBillWiseDetailsSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root is created detached and gets no container layout params
        // until the caller attaches it.
        return ViewDataBinding.<ActivityTotalBillWiseDetailsSalesBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_sales, null, false, component);
    }

    public static ActivityTotalBillWiseDetailsSalesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTotalBillWiseDetailsSalesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the concrete binding. The cast holds only for a view inflated from
        // this layout.
        return (ActivityTotalBillWiseDetailsSalesBinding)bind(component, view, R.layout.activity_total_bill_wise_details_sales);
    }

}
