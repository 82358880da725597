/*
 * Provides typed fields for the activity_ledger_breakup layout: an error panel, a share image, a
 * bill RecyclerView, a SwipeRefreshLayout and a toolbar. Static factories inflate the layout or
 * bind to a root that is already inflated. Overloads without a component fill in DataBindingUtil's
 * default component and pass to the deprecated variants. Those call ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_ledger_breakup. The subclass finds the five views
 * and hands them to the constructor.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityLedgerBreakupBinding extends ViewDataBinding {

    /**
     * Assigns the final fields declared after it. The parameter order here decides which slot the
     * subclass passes for each view.
     */
    protected ActivityLedgerBreakupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorLayout, ImageView imgShare, RecyclerView recyclerViewBill, SwipeRefreshLayout refresh, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.imgShare = imgShare;
        this.recyclerViewBill = recyclerViewBill;
        this.refresh = refresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final RecyclerView recyclerViewBill;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static ActivityLedgerBreakupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLedgerBreakupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the newly inflated layout, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityLedgerBreakupBinding>inflateInternal(inflater, R.layout.activity_ledger_breakup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLedgerBreakupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLedgerBreakupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false give back a detached root.
        return ViewDataBinding.<ActivityLedgerBreakupBinding>inflateInternal(inflater, R.layout.activity_ledger_breakup, null, false, component);
    }

    public static ActivityLedgerBreakupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLedgerBreakupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an activity_ledger_breakup layout.
        return (ActivityLedgerBreakupBinding)bind(component, view, R.layout.activity_ledger_breakup);
    }

}
