/*
 * Gives typed access to the activity_receipt_details layout, whose one public handle is the
 * binding of the included party bill layout. Instances come from the inflate overloads, which
 * inflate the layout resource, or from bind, which wraps a view that is already inflated. The
 * overloads without a component just pass DataBindingUtil's default component on to the deprecated
 * overloads that take one. A concrete subclass builds the child binding and hands it to the
 * protected constructor.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityReceiptDetailsBinding extends ViewDataBinding {

     /**
      * Stores the child binding first and then registers it with setContainedBinding, which links
      * it to this binding as its parent.
      */
     protected ActivityReceiptDetailsBinding(Object _bindingComponent, View _root,
         int _localFieldCount, PartyBillDetailsLayoutBinding includeReceiptBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeReceiptBill = includeReceiptBill;
        setContainedBinding(this.includeReceiptBill);
    }

    @NonNull
    public final PartyBillDetailsLayoutBinding includeReceiptBill;

    @NonNull
    public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityReceiptDetailsBinding>inflateInternal(inflater, R.layout.activity_receipt_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Passes no parent and false, so the returned root view is attached nowhere and the caller
        // must place it.
        return ViewDataBinding.<ActivityReceiptDetailsBinding>inflateInternal(inflater, R.layout.activity_receipt_details, null, false, component);
    }

    public static ActivityReceiptDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReceiptDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from activity_receipt_details.
        return (ActivityReceiptDetailsBinding)bind(component, view, R.layout.activity_receipt_details);
    }

}
