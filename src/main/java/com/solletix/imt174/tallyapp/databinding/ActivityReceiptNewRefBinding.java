/*
 * Gives typed access to the activity_receipt_new_ref layout, exposing the binding of the included
 * new reference layout and the screen's Toolbar. Instances are made by inflate, from the layout
 * resource, or by bind, on an already inflated view. The overloads without a component fill in
 * DataBindingUtil's default component. A subclass supplies both the child binding and the toolbar
 * through the protected constructor.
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

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityReceiptNewRefBinding extends ViewDataBinding {

     protected ActivityReceiptNewRefBinding(Object _bindingComponent, View _root,
         int _localFieldCount, NewRefLayoutBinding includeReceiptNewRefDetails, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeReceiptNewRefDetails = includeReceiptNewRefDetails;
        setContainedBinding(this.includeReceiptNewRefDetails);
        this.toolbar = toolbar;
    }

    @NonNull
    public final NewRefLayoutBinding includeReceiptNewRefDetails;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static ActivityReceiptNewRefBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReceiptNewRefBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree joins root or only takes layout
        // parameters from it.
        return ViewDataBinding.<ActivityReceiptNewRefBinding>inflateInternal(inflater, R.layout.activity_receipt_new_ref, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReceiptNewRefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReceiptNewRefBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // No parent is passed, so the caller must attach the returned root view.
        return ViewDataBinding.<ActivityReceiptNewRefBinding>inflateInternal(inflater, R.layout.activity_receipt_new_ref, null, false, component);
    }

    public static ActivityReceiptNewRefBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReceiptNewRefBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view that was inflated from activity_receipt_new_ref.
        return (ActivityReceiptNewRefBinding)bind(component, view, R.layout.activity_receipt_new_ref);
    }

}
