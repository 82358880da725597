/*
 * Holds typed references to eight views of the activity_main_dashboard layout, among them a
 * DrawerLayout, a NavigationView from the Material Components library, a RecyclerView and three
 * text views. Static factories build the binding either by inflating that layout or by attaching
 * to an existing view from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload gives
 * R.layout.activity_main_dashboard to ViewDataBinding. ViewDataBinding creates the concrete
 * subclass, which supplies all eight views through the protected constructor.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityMainDashboardBinding extends ViewDataBinding {

    /**
     * All eight views are assigned in parameter order, which is alphabetical by field name (drawer
     * through txtCmp). Any subclass must pass them in that same order.
     */
    protected ActivityMainDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawer, ImageView imgRefresh, TextView inputLastSync, NavigationView navigationView, TextView noCon, RecyclerView recyclerViewDash, Toolbar toolbar, TextView txtCmp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawer = drawer;
        this.imgRefresh = imgRefresh;
        this.inputLastSync = inputLastSync;
        this.navigationView = navigationView;
        this.noCon = noCon;
        this.recyclerViewDash = recyclerViewDash;
        this.toolbar = toolbar;
        this.txtCmp = txtCmp;
    }

    /**
     * drawer is the layout's root view itself, not a child, so it is the same object as the
     * binding's root.
     */
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final ImageView imgRefresh;
    @NonNull
    public final TextView inputLastSync;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final TextView noCon;
    @NonNull
    public final RecyclerView recyclerViewDash;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Every view field here is final and set once in the constructor, so the references never
     * change after construction.
     */
    @NonNull
    public final TextView txtCmp;

    @NonNull
    public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Per LayoutInflater rules, attachToRoot true adds the inflated drawer to root. With
        // false, a non-null root only provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainDashboardBinding>inflateInternal(inflater, R.layout.activity_main_dashboard, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, leaving the returned root view for the caller
        // to place.
        return ViewDataBinding.<ActivityMainDashboardBinding>inflateInternal(inflater, R.layout.activity_main_dashboard, null, false, component);
    }

    public static ActivityMainDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id makes ViewDataBinding pick the binding built for activity_main_dashboard;
        // the cast gives it this static type.
        return (ActivityMainDashboardBinding)bind(component, view, R.layout.activity_main_dashboard);
    }

}
