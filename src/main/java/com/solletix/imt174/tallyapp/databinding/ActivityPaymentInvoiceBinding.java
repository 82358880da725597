/*
 * Typed handle for the activity_payment_invoice layout. It exposes the bank_invoice_layout include
 * as includePaymentInvoiceDetails and creates instances by inflating or binding that layout. Each
 * short overload supplies DataBindingUtil's default component and delegates to a deprecated
 * overload. That overload passes the activity_payment_invoice layout id to ViewDataBinding, which
 * builds the instance.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentInvoiceBinding extends ViewDataBinding {
    @NonNull
    public final BankInvoiceLayoutBinding includePaymentInvoiceDetails;
    protected ActivityPaymentInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BankInvoiceLayoutBinding includePaymentInvoiceDetails
    ) {
        // The count passed here sets how many observed-field slots the base class keeps for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.includePaymentInvoiceDetails = includePaymentInvoiceDetails;
        // Marks the child as contained by this binding. It runs after the field is set, so the
        // field it passes already holds the child.
        setContainedBinding(this.includePaymentInvoiceDetails);

    }


    @NonNull
    public static ActivityPaymentInvoiceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // root is required here. Pass attachToRoot false to get layout params from root without
        // adding the view to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflating overloads end here with the activity_payment_invoice layout id.
        return androidx.databinding.ViewDataBinding.<ActivityPaymentInvoiceBinding>inflateInternal(inflater, com.solletix.imt174.tallyapp.R.layout.activity_payment_invoice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaymentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree is inflated detached and not attached anywhere.
        return androidx.databinding.ViewDataBinding.<ActivityPaymentInvoiceBinding>inflateInternal(inflater, com.solletix.imt174.tallyapp.R.layout.activity_payment_invoice, null, false, component);
    }

    @NonNull
    public static ActivityPaymentInvoiceBinding bind(@NonNull View view) {
        // Use this for a view tree that is already inflated, instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from activity_payment_invoice, since that layout id is passed for the
        // lookup.
        return (ActivityPaymentInvoiceBinding) androidx.databinding.ViewDataBinding.<ActivityPaymentInvoiceBinding>bind(component, view, com.solletix.imt174.tallyapp.R.layout.activity_payment_invoice);
    }
}
