/*
 * Typed access to the views of party_details_layout: a toolbar, three image views, date-range and
 * total text views, a tab row and a list. The constructor only stores the view references a
 * subclass hands it. The static inflate and bind methods resolve this layout id through
 * ViewDataBinding and return whichever concrete class the library maps to it. No variables or
 * observable fields are declared here.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class PartyDetailsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgDate;
    @NonNull
    public final ImageView imgGraph;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout tabBillWise;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtDateFrmTo;
    @NonNull
    public final TextView txtTotalAmt;

    /**
     * Parameters come in alphabetical order of field name, and a subclass must pass the views in
     * that order. Swapping two TextViews would still compile but would bind the wrong view.
     */
    protected PartyDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgDate, ImageView imgGraph, ImageView imgShare, RecyclerView recyclerView,
            LinearLayout tabBillWise, Toolbar toolbar, TextView txtDateFrmTo, TextView txtTotalAmt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDate = imgDate;
        this.imgGraph = imgGraph;
        this.imgShare = imgShare;
        this.recyclerView = recyclerView;
        this.tabBillWise = tabBillWise;
        this.toolbar = toolbar;
        this.txtDateFrmTo = txtDateFrmTo;
        this.txtTotalAmt = txtTotalAmt;
    }

    @NonNull
    public static PartyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root. With false, root only
        // supplies layout params.
        return ViewDataBinding.<PartyDetailsLayoutBinding>inflateInternal(inflater, R.layout.party_details_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PartyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartyDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the root gets no layout params from a container until it
        // is added to one.
        return ViewDataBinding.<PartyDetailsLayoutBinding>inflateInternal(inflater, R.layout.party_details_layout, null, false, component);
    }

    public static PartyDetailsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartyDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the concrete class. The cast holds only for
        // views inflated from party_details_layout.
        return (PartyDetailsLayoutBinding)bind(component, view, R.layout.party_details_layout);
    }

}
