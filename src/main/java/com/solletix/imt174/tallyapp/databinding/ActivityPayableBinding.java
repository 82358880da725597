/*
 * Wraps the activity_payable layout's toolbar, share and sort images, total-amount text view and
 * RecyclerView in typed, non-null fields. The inflate methods produce a new tree from the layout,
 * and the bind methods attach to one that is already inflated. The overloads without a component
 * pass DataBindingUtil's default to the deprecated variants that take it. Concrete views reach the
 * protected constructor in alphabetical order of the field names, and are supplied by a subclass
 * that has located them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityPayableBinding extends ViewDataBinding {

    /**
     * Assigns the five final view fields once. The local field count tells ViewDataBinding how
     * many observable fields the subclass observes.
     */
    protected ActivityPayableBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgShare, ImageView imgSort, RecyclerView recyclerViewPayable, Toolbar toolbar, TextView txtTotalAmtPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgShare = imgShare;
        this.imgSort = imgSort;
        this.recyclerViewPayable = recyclerViewPayable;
        this.toolbar = toolbar;
        this.txtTotalAmtPay = txtTotalAmtPay;
    }

    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final ImageView imgSort;
    @NonNull
    public final RecyclerView recyclerViewPayable;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtTotalAmtPay;

    @NonNull
    public static ActivityPayableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, leaving the caller to pick only the parent and the
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_payable under root, attaching only when attachToRoot is true,
        // and returns the binding for the root view.
        return ViewDataBinding.<ActivityPayableBinding>inflateInternal(inflater, R.layout.activity_payable, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because there is no parent and no attach, the caller receives a detached tree to place
        // itself.
        return ViewDataBinding.<ActivityPayableBinding>inflateInternal(inflater, R.layout.activity_payable, null, false, component);
    }

    public static ActivityPayableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayableBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a tree inflated from activity_payable; the cast depends on that
        // being the view's layout.
        return (ActivityPayableBinding)bind(component, view, R.layout.activity_payable);
    }

}
