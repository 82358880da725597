/*
 * Exposes the toolbar, two text views and the recycler view of the activity_stock_details layout
 * as typed final fields. Static factories inflate that layout or bind an existing view to it. Each
 * factory funnels into ViewDataBinding with R.layout.activity_stock_details and either the default
 * or the given component, and the base class returns the concrete subclass.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityStockDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewStk;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtGrp;
    @NonNull
    public final TextView txtStock;

    /**
     * Parameters come in alphabetical field order, not layout order. txtGrp and txtStock are both
     * TextView, so swapping them compiles but wires the wrong view.
     */
    protected ActivityStockDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerViewStk, Toolbar toolbar, TextView txtGrp, TextView txtStock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewStk = recyclerViewStk;
        this.toolbar = toolbar;
        this.txtGrp = txtGrp;
        this.txtStock = txtStock;
    }

    @NonNull
    public static ActivityStockDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStockDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root, as with LayoutInflater.
        return ViewDataBinding.<ActivityStockDetailsBinding>inflateInternal(inflater, R.layout.activity_stock_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStockDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStockDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach returns an unattached root for the caller to install.
        return ViewDataBinding.<ActivityStockDetailsBinding>inflateInternal(inflater, R.layout.activity_stock_details, null, false, component);
    }

    public static ActivityStockDetailsBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStockDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_stock_details layout for the cast to hold.
        return (ActivityStockDetailsBinding)bind(component, view, R.layout.activity_stock_details);
    }

}
