/*
 * Exposes the activity_sales layout through one field, includeSales, a PartyDetailsLayoutBinding,
 * so the included layout's views are reached through it. The static inflate overloads create the
 * tree from R.layout.activity_sales, and the bind overloads wrap an existing one. When no
 * component is given, DataBindingUtil's default is used.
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

public abstract class ActivitySalesBinding extends ViewDataBinding {

    /**
     * The binding of the included party details layout. The constructor registers it as contained.
     */
    @NonNull
    public final PartyDetailsLayoutBinding includeSales;

    protected ActivitySalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PartyDetailsLayoutBinding includeSales) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSales = includeSales;
        // Makes this the containing binding, so a rebind that the include requests is sent through
        // this binding.
        setContainedBinding(this.includeSales);
    }

    @NonNull
    public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component. With attachToRoot true and a non-null root, the tree joins
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySalesBinding>inflateInternal(inflater, R.layout.activity_sales, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach mean no parent layout params are applied.
        return ViewDataBinding.<ActivitySalesBinding>inflateInternal(inflater, R.layout.activity_sales, null, false, component);
    }

    public static ActivitySalesBinding bind(@NonNull View view) {
        // The view must be the root of an activity_sales tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySalesBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding found by layout id, so the result is cast.
        return (ActivitySalesBinding)bind(component, view, R.layout.activity_sales);
    }

}
