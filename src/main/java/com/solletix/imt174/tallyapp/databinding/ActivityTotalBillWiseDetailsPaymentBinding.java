/*
 * Gives the payment bill details screen a typed binding whose only public field is the binding of
 * the included bill details layout. Every static inflate and bind method ends in the library's
 * inflation or binding of R.layout.activity_total_bill_wise_details_payment. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones.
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

public abstract class ActivityTotalBillWiseDetailsPaymentBinding extends ViewDataBinding {

    @NonNull
    public final TotalBillDetailsLayoutBinding includePaymentBill;

    /**
     * Once the field is set, the included binding is linked as a contained child, so its rebind
     * requests go through this binding.
     */
    protected ActivityTotalBillWiseDetailsPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TotalBillDetailsLayoutBinding includePaymentBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includePaymentBill = includePaymentBill;
        setContainedBinding(this.includePaymentBill);
    }

    /**
     * Attaches the tree to root only if attachToRoot is true; with a null root no parent resolves
     * the top view's layout params.
     */
    @NonNull
    public static ActivityTotalBillWiseDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsPaymentBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_payment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and unattached; adding the returned root view to a hierarchy is left
     * to the caller.
     */
    @NonNull
    public static ActivityTotalBillWiseDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsPaymentBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_payment, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout with the default component.
     */
    public static ActivityTotalBillWiseDetailsPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTotalBillWiseDetailsPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTotalBillWiseDetailsPaymentBinding)bind(component, view, R.layout.activity_total_bill_wise_details_payment);
    }

}
