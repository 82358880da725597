/*
 * Exposes the activity_sales_details layout through one field, includeSalesBill, a
 * PartyBillDetailsLayoutBinding for the included bill layout. The static inflate overloads build
 * the tree from R.layout.activity_sales_details through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a tree that is already inflated. Both use DataBindingUtil's default component
 * unless one is passed.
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

public abstract class ActivitySalesDetailsBinding extends ViewDataBinding {

    /**
     * The binding of the included bill details layout, through which callers reach its views.
     */
    @NonNull
    public final PartyBillDetailsLayoutBinding includeSalesBill;

    protected ActivitySalesDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PartyBillDetailsLayoutBinding includeSalesBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSalesBill = includeSalesBill;
        // Registers this binding as the include's container, so a rebind the include requests is
        // routed through this one.
        setContainedBinding(this.includeSalesBill);
    }

    @NonNull
    public static ActivitySalesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot with a non-null root adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySalesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySalesDetailsBinding>inflateInternal(inflater, R.layout.activity_sales_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySalesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the returned root is unattached until the caller places it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySalesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean no layout params come from a parent.
        return ViewDataBinding.<ActivitySalesDetailsBinding>inflateInternal(inflater, R.layout.activity_sales_details, null, false, component);
    }

    public static ActivitySalesDetailsBinding bind(@NonNull View view) {
        // The view must be the root of an activity_sales_details tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySalesDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding for the layout id, so it is cast to this type.
        return (ActivitySalesDetailsBinding)bind(component, view, R.layout.activity_sales_details);
    }

}
