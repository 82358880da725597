/*
 * Typed handle for the activity_payment_new_ref layout, exposing its new_ref_layout include and
 * its Toolbar. Short factory overloads fill in DataBindingUtil's default component and forward to
 * deprecated overloads that take it explicitly. Those overloads call ViewDataBinding with the
 * activity_payment_new_ref layout id.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentNewRefBinding extends ViewDataBinding {
    @NonNull
    public final NewRefLayoutBinding includePaymentNewRefDetails;
    @NonNull
    public final Toolbar toolbar;
    protected ActivityPaymentNewRefBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NewRefLayoutBinding includePaymentNewRefDetails
        , Toolbar toolbar
    ) {
        // Calls the base constructor first; Java requires this before any field of this class is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.includePaymentNewRefDetails = includePaymentNewRefDetails;
        // Only the include is registered as a contained binding. The toolbar is a plain view and
        // is just stored.
        setContainedBinding(this.includePaymentNewRefDetails);

        // Not an observed field. A toolbar change does not mark this binding dirty.
        this.toolbar = toolbar;
    }


    @NonNull
    public static ActivityPaymentNewRefBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentNewRefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_payment_new_ref and returns its binding. root may be null only through
        // this overload.
        return androidx.databinding.ViewDataBinding.<ActivityPaymentNewRefBinding>inflateInternal(inflater, com.solletix.imt174.tallyapp.R.layout.activity_payment_new_ref, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaymentNewRefBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without any parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentNewRefBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the result has no parent and no layout params derived from
        // one.
        return androidx.databinding.ViewDataBinding.<ActivityPaymentNewRefBinding>inflateInternal(inflater, com.solletix.imt174.tallyapp.R.layout.activity_payment_new_ref, null, false, component);
    }

    @NonNull
    public static ActivityPaymentNewRefBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentNewRefBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast from the generic lookup result. view must already be inflated from
        // activity_payment_new_ref.
        return (ActivityPaymentNewRefBinding) androidx.databinding.ViewDataBinding.<ActivityPaymentNewRefBinding>bind(component, view, com.solletix.imt174.tallyapp.R.layout.activity_payment_new_ref);
    }
}
