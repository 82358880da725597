/*
 * Gives the contra bill details screen a typed binding whose only public field is the binding of
 * the included bill details layout. Every static inflate and bind method ends in the library's
 * inflation or binding of R.layout.activity_total_bill_wise_details_contra. The overloads without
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

public abstract class ActivityTotalBillWiseDetailsContraBinding extends ViewDataBinding {

    @NonNull
    public final TotalBillDetailsLayoutBinding includeContraBill;

    /**
     * Links the included binding to this parent, so that the child's rebind requests run through
     * this binding's pass instead of its own.
     */
    protected ActivityTotalBillWiseDetailsContraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TotalBillDetailsLayoutBinding includeContraBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeContraBill = includeContraBill;
        setContainedBinding(this.includeContraBill);
    }

    /**
     * The inflated tree is added to root only when attachToRoot is true; with a null root the top
     * view's layout params are not taken from a parent.
     */
    @NonNull
    public static ActivityTotalBillWiseDetailsContraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsContraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsContraBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_contra, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static ActivityTotalBillWiseDetailsContraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsContraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsContraBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_contra, null, false, component);
    }

    public static ActivityTotalBillWiseDetailsContraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated and casts the library's result to this type.
     */
    @Deprecated
    public static ActivityTotalBillWiseDetailsContraBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTotalBillWiseDetailsContraBinding)bind(component, view, R.layout.activity_total_bill_wise_details_contra);
    }

}
