/*
 * Exposes the activity_sales_bill_details layout through one field, includeSalesBillDetails, a
 * PartyBillInvoiceLayoutBinding for the included invoice layout. The inflate overloads build the
 * view tree from R.layout.activity_sales_bill_details. The bind overloads wrap a tree that already
 * exists. DataBindingUtil's default component is used when none is passed.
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

public abstract class ActivitySalesBillDetailsBinding extends ViewDataBinding {

    /**
     * The binding of the included invoice layout. Callers reach its views through this field.
     */
    @NonNull
    public final PartyBillInvoiceLayoutBinding includeSalesBillDetails;

    protected ActivitySalesBillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PartyBillInvoiceLayoutBinding includeSalesBillDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSalesBillDetails = includeSalesBillDetails;
        // Registers this binding as the include's container, so a rebind requested by the include
        // goes through this binding.
        setContainedBinding(this.includeSalesBillDetails);
    }

    @NonNull
    public static ActivitySalesBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the new tree is added to root; the default
        // component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySalesBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySalesBillDetailsBinding>inflateInternal(inflater, R.layout.activity_sales_bill_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySalesBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the returned root is unattached and the caller must place it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySalesBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach mean no layout params are taken from a parent.
        return ViewDataBinding.<ActivitySalesBillDetailsBinding>inflateInternal(inflater, R.layout.activity_sales_bill_details, null, false, component);
    }

    public static ActivitySalesBillDetailsBinding bind(@NonNull View view) {
        // The view must be the root of an activity_sales_bill_details tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySalesBillDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind finds the binding by layout id and returns ViewDataBinding, so the result
        // is cast.
        return (ActivitySalesBillDetailsBinding)bind(component, view, R.layout.activity_sales_bill_details);
    }

}
