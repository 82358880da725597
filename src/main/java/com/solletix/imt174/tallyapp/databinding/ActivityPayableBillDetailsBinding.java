/*
 * Holds typed, non-null references to the views of activity_payable_bill_details: a toolbar, phone
 * and share images, two text views and a RecyclerView. The inflate methods create a tree from that
 * layout and return its binding. The bind methods wrap a tree that already exists. Each overload
 * that omits a component supplies DataBindingUtil's default and forwards to the deprecated
 * overload that takes one. A subclass finds the six views and passes them through the protected
 * constructor, whose parameters are in alphabetical order of the field names.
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

public abstract class ActivityPayableBillDetailsBinding extends ViewDataBinding {

    /**
     * Each view field is final and set only here. The local field count tells ViewDataBinding how
     * many observable fields the subclass watches.
     */
    protected ActivityPayableBillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgPhone, ImageView imgShare, RecyclerView recyclerViewBill, Toolbar toolbar, TextView txtPartyRec, TextView txtTotalAmtRecBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPhone = imgPhone;
        this.imgShare = imgShare;
        this.recyclerViewBill = recyclerViewBill;
        this.toolbar = toolbar;
        this.txtPartyRec = txtPartyRec;
        this.txtTotalAmtRecBill = txtTotalAmtRecBill;
    }

    @NonNull
    public final ImageView imgPhone;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final RecyclerView recyclerViewBill;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtPartyRec;
    @NonNull
    public final TextView txtTotalAmtRecBill;

    @NonNull
    public static ActivityPayableBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so the caller only chooses the parent and whether to attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayableBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_payable_bill_details under root, attaching only when
        // attachToRoot is true, and returns the root view's binding.
        return ViewDataBinding.<ActivityPayableBillDetailsBinding>inflateInternal(inflater, R.layout.activity_payable_bill_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayableBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayableBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false leaves the new tree detached; the caller must place it.
        return ViewDataBinding.<ActivityPayableBillDetailsBinding>inflateInternal(inflater, R.layout.activity_payable_bill_details, null, false, component);
    }

    public static ActivityPayableBillDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayableBillDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for the view's tree; the cast assumes the tree came from
        // activity_payable_bill_details.
        return (ActivityPayableBillDetailsBinding)bind(component, view, R.layout.activity_payable_bill_details);
    }

}
