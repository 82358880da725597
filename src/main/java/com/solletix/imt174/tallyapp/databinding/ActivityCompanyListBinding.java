/*
 * Declares a holder for the activity_company_list layout, with public, non-null errorLayout,
 * recyclerViewCompany and toolbar fields that the constructor sets once. Each inflate overload
 * ends in inflateInternal with R.layout.activity_company_list, and each bind overload ends in
 * ViewDataBinding.bind with that id. Callers obtain an instance of the concrete subclass through
 * these static methods alone.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityCompanyListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final RecyclerView recyclerViewCompany;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The views are stored by position. A subclass must pass a LinearLayout, a RecyclerView and a
     * Toolbar in this order.
     */
    protected ActivityCompanyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout errorLayout,
        RecyclerView recyclerViewCompany,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.recyclerViewCompany = recyclerViewCompany;
        this.toolbar = toolbar;
    }

    /**
     * Supplies the default component from DataBindingUtil, which is null unless one was
     * registered.
     */
    @NonNull
    public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. False uses root only to compute layout
        // parameters.
        return ViewDataBinding.<ActivityCompanyListBinding>inflateInternal(inflater, R.layout.activity_company_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCompanyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the returned root has no parent layout parameters until the caller
        // attaches it.
        return ViewDataBinding.<ActivityCompanyListBinding>inflateInternal(inflater, R.layout.activity_company_list, null, false, component);
    }

    /**
     * Binds to a view tree that already came from activity_company_list.
     */
    public static ActivityCompanyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCompanyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the library returns the subclass registered for this layout id.
        return (ActivityCompanyListBinding)bind(component, view, R.layout.activity_company_list);
    }
}
