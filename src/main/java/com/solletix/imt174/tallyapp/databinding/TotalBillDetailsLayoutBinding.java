/*
 * Gives code access to the six views of total_bill_details_layout: a toolbar, a date icon, the
 * date-range text, a tab, a total text and a bill list. The layout can be inflated or a view
 * already inflated from it can be wrapped. Overloads that take no component pass DataBindingUtil's
 * default component to their twins that take one, and those twins give the layout id to
 * ViewDataBinding. A subclass finds the six views and passes them to the constructor in the
 * parameter order shown.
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

public abstract class TotalBillDetailsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgDate;
    @NonNull
    public final RecyclerView recyclerViewBill;
    @NonNull
    public final LinearLayout tabPartyWise;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtDateFrmTo;
    @NonNull
    public final TextView txtTotalAmtBill;

    /**
     * Each view is stored once in a final field, so a binding always points at the views of the
     * tree it was built from. The caller must pass them in this parameter order, whatever the
     * slots they came from.
     */
    protected TotalBillDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgDate, RecyclerView recyclerViewBill, LinearLayout tabPartyWise,
            Toolbar toolbar, TextView txtDateFrmTo, TextView txtTotalAmtBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDate = imgDate;
        this.recyclerViewBill = recyclerViewBill;
        this.tabPartyWise = tabPartyWise;
        this.toolbar = toolbar;
        this.txtDateFrmTo = txtDateFrmTo;
        this.txtTotalAmtBill = txtTotalAmtBill;
    }

    @NonNull
    public static TotalBillDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set app-wide through DataBindingUtil, possibly
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TotalBillDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, which may be null, and attaches it only when attachToRoot
        // is true.
        return ViewDataBinding.<TotalBillDetailsLayoutBinding>inflateInternal(inflater, R.layout.total_bill_details_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TotalBillDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TotalBillDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent container, so the tree comes back unattached.
        return ViewDataBinding.<TotalBillDetailsLayoutBinding>inflateInternal(inflater, R.layout.total_bill_details_layout, null, false, component);
    }

    public static TotalBillDetailsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TotalBillDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from total_bill_details_layout, the layout id
        // bind looks up.
        return (TotalBillDetailsLayoutBinding)bind(component, view, R.layout.total_bill_details_layout);
    }

}
