/*
 * Exposes the toolbar and recycler view of the activity_stock_view layout as typed final fields,
 * with static factories that inflate that layout or bind an existing view to it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_stock_view, which
 * returns the concrete subclass for that layout.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityStockViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewStock;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters come in alphabetical field order, so recyclerViewStock precedes toolbar.
     */
    protected ActivityStockViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerViewStock, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewStock = recyclerViewStock;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityStockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root, as with LayoutInflater.
        return ViewDataBinding.<ActivityStockViewBinding>inflateInternal(inflater, R.layout.activity_stock_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStockViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach returns an unattached root for the caller to install.
        return ViewDataBinding.<ActivityStockViewBinding>inflateInternal(inflater, R.layout.activity_stock_view, null, false, component);
    }

    public static ActivityStockViewBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStockViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_stock_view layout for the cast to hold.
        return (ActivityStockViewBinding)bind(component, view, R.layout.activity_stock_view);
    }

}
