/*
 * Gives the contra invoice screen a typed handle on its single included bank invoice layout, kept
 * in the includeContraInvoiceDetails field. The static inflate and bind methods pass the
 * activity_contra_invoice layout id to the data binding library, which creates the concrete
 * subclass. Overloads without a component argument use DataBindingUtil.getDefaultComponent and
 * forward to the component-taking versions.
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

public abstract class ActivityContraInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final BankInvoiceLayoutBinding includeContraInvoiceDetails;

    protected ActivityContraInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BankInvoiceLayoutBinding includeContraInvoiceDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeContraInvoiceDetails = includeContraInvoiceDetails;
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.includeContraInvoiceDetails);
    }

    @NonNull
    public static ActivityContraInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, leaving the caller to give only inflater, parent and
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContraInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_contra_invoice and attaches the result to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityContraInvoiceBinding>inflateInternal(inflater, R.layout.activity_contra_invoice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContraInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContraInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach false returns a free-standing tree for the caller to place.
        return ViewDataBinding.<ActivityContraInvoiceBinding>inflateInternal(inflater, R.layout.activity_contra_invoice, null, false, component);
    }

    public static ActivityContraInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContraInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Locates or creates the binding for a view already inflated from this layout, by its
        // layout id.
        return (ActivityContraInvoiceBinding)bind(component, view, R.layout.activity_contra_invoice);
    }
}
