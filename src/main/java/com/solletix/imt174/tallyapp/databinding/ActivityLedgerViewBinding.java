/*
 * Holds typed references to four views of the activity_ledger_view layout. Its static factories
 * build the binding either by inflating that layout or by attaching to a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its sibling. The siblings call ViewDataBinding with R.layout.activity_ledger_view, which
 * picks the concrete subclass, and that subclass fills the fields through the protected
 * constructor.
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

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityLedgerViewBinding extends ViewDataBinding {

    /**
     * The views are stored exactly as given, so a subclass must pass them in this parameter order.
     * The order is alphabetical by field name, not by position in the layout.
     */
    protected ActivityLedgerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorLayout, ImageView imgShare, RecyclerView recyclerViewLedger, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.imgShare = imgShare;
        this.recyclerViewLedger = recyclerViewLedger;
        this.toolbar = toolbar;
    }

    /**
     * Each field is final and assigned once in the constructor, so callers can read the views
     * directly for the life of the binding.
     */
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final RecyclerView recyclerViewLedger;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static ActivityLedgerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLedgerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLedgerViewBinding>inflateInternal(inflater, R.layout.activity_ledger_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLedgerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is detached and
     * the caller decides where it goes.
     */
    @Deprecated
    @NonNull
    public static ActivityLedgerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLedgerViewBinding>inflateInternal(inflater, R.layout.activity_ledger_view, null, false, component);
    }

    public static ActivityLedgerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLedgerViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding builds or finds the binding registered for
        // activity_ledger_view, then narrows the result to this type.
        return (ActivityLedgerViewBinding)bind(component, view, R.layout.activity_ledger_view);
    }

}
