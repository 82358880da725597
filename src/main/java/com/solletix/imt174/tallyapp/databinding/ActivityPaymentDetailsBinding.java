/*
 * Typed handle for the activity_payment_details layout. It exposes that layout's
 * party_bill_details_layout include as includePaymentBill and offers static ways to inflate or
 * bind the layout. Each non-deprecated factory fetches DataBindingUtil's default component and
 * forwards to its deprecated overload, which calls ViewDataBinding with the
 * activity_payment_details layout id.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaymentDetailsBinding extends ViewDataBinding {
    @NonNull
    public final PartyBillDetailsLayoutBinding includePaymentBill;
    protected ActivityPaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PartyBillDetailsLayoutBinding includePaymentBill
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        // ActivityPaymentDetailsBindingImpl passes 1, for the include.
        super(_bindingComponent, _root, _localFieldCount);
        this.includePaymentBill = includePaymentBill;
        // Registers the child with the base class as contained in this binding. This call must
        // follow the assignment, because it passes the field itself.
        setContainedBinding(this.includePaymentBill);

    }


    @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. Only this overload accepts a
        // null root; the three-argument form marks root @NonNull.
        return androidx.databinding.ViewDataBinding.<ActivityPaymentDetailsBinding>inflateInternal(inflater, com.solletix.imt174.tallyapp.R.layout.activity_payment_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // gets no layout params from a parent.
        return androidx.databinding.ViewDataBinding.<ActivityPaymentDetailsBinding>inflateInternal(inflater, com.solletix.imt174.tallyapp.R.layout.activity_payment_details, null, false, component);
    }

    @NonNull
    public static ActivityPaymentDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for a view already inflated from activity_payment_details. The cast
        // narrows the generic result to this type.
        return (ActivityPaymentDetailsBinding) androidx.databinding.ViewDataBinding.<ActivityPaymentDetailsBinding>bind(component, view, com.solletix.imt174.tallyapp.R.layout.activity_payment_details);
    }
}
