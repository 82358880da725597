/*
 * Exposes the activity_stock_query layout as typed final fields: a toolbar, an autocomplete input,
 * a spinner, an error layout, four text views and four recycler views. Static factories inflate
 * that layout or bind a view to it. Each factory ends in ViewDataBinding with
 * R.layout.activity_stock_query, which supplies the concrete subclass.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityStockQueryBinding extends ViewDataBinding {

    @NonNull
    public final TextView cr;
    @NonNull
    public final TextView dr;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final AutoCompleteTextView inputStk;
    @NonNull
    public final TextView pur;
    @NonNull
    public final RecyclerView recyclerViewCrNote;
    @NonNull
    public final RecyclerView recyclerViewDrNote;
    @NonNull
    public final RecyclerView recyclerViewPur;
    @NonNull
    public final RecyclerView recyclerViewSales;
    @NonNull
    public final TextView sales;
    @NonNull
    public final Spinner spinnerFilter;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow alphabetical field order. cr, dr, pur and sales are all TextView and the
     * four RecyclerViews share one type, so a misordered argument still compiles but binds the
     * wrong view.
     */
    protected ActivityStockQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cr, TextView dr, LinearLayout errorLayout, AutoCompleteTextView inputStk,
            TextView pur, RecyclerView recyclerViewCrNote, RecyclerView recyclerViewDrNote,
            RecyclerView recyclerViewPur, RecyclerView recyclerViewSales, TextView sales,
            Spinner spinnerFilter, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cr = cr;
        this.dr = dr;
        this.errorLayout = errorLayout;
        this.inputStk = inputStk;
        this.pur = pur;
        this.recyclerViewCrNote = recyclerViewCrNote;
        this.recyclerViewDrNote = recyclerViewDrNote;
        this.recyclerViewPur = recyclerViewPur;
        this.recyclerViewSales = recyclerViewSales;
        this.sales = sales;
        this.spinnerFilter = spinnerFilter;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root, as with LayoutInflater.
        return ViewDataBinding.<ActivityStockQueryBinding>inflateInternal(inflater, R.layout.activity_stock_query, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach returns an unattached root, ready for setContentView.
        return ViewDataBinding.<ActivityStockQueryBinding>inflateInternal(inflater, R.layout.activity_stock_query, null, false, component);
    }

    public static ActivityStockQueryBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStockQueryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_stock_query layout for this cast to hold.
        return (ActivityStockQueryBinding)bind(component, view, R.layout.activity_stock_query);
    }

}
