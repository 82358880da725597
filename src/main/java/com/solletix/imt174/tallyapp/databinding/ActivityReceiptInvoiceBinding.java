/*
 * Gives typed access to the activity_receipt_invoice layout, exposing only the binding of the
 * included bank invoice layout. Callers get an instance from inflate, which inflates the layout
 * resource, or from bind, which wraps an already inflated view. Each overload without a component
 * forwards DataBindingUtil's default component to its deprecated twin. The child binding is built
 * by a subclass and passed into the protected constructor.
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

public abstract class ActivityReceiptInvoiceBinding extends ViewDataBinding {

     /**
      * The child is assigned to its final field and then registered through setContainedBinding as
      * owned by this binding.
      */
     protected ActivityReceiptInvoiceBinding(Object _bindingComponent, View _root,
         int _localFieldCount, BankInvoiceLayoutBinding includeReceiptInvoiceDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeReceiptInvoiceDetails = includeReceiptInvoiceDetails;
        setContainedBinding(this.includeReceiptInvoiceDetails);
    }

    @NonNull
    public final BankInvoiceLayoutBinding includeReceiptInvoiceDetails;

    @NonNull
    public static ActivityReceiptInvoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReceiptInvoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout parameters and the tree is not
        // added to it.
        return ViewDataBinding.<ActivityReceiptInvoiceBinding>inflateInternal(inflater, R.layout.activity_receipt_invoice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReceiptInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReceiptInvoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // The root view comes back unattached, with no parent, so the caller decides where it
        // goes.
        return ViewDataBinding.<ActivityReceiptInvoiceBinding>inflateInternal(inflater, R.layout.activity_receipt_invoice, null, false, component);
    }

    public static ActivityReceiptInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReceiptInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view that was inflated from activity_receipt_invoice, since the
        // result is cast to this type.
        return (ActivityReceiptInvoiceBinding)bind(component, view, R.layout.activity_receipt_invoice);
    }

}
