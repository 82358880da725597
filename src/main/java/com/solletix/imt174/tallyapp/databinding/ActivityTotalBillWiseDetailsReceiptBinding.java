/*
 * Typed binding for the activity_total_bill_wise_details_receipt layout, holding the included bill
 * details binding as includeReceiptBill. All the inflate and bind helpers hand this layout id to
 * ViewDataBinding, which returns the concrete class mapped to it. Because the constructor
 * registers the include as contained, a rebind the child asks for is driven by this parent.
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

public abstract class ActivityTotalBillWiseDetailsReceiptBinding extends ViewDataBinding {

    @NonNull
    public final TotalBillDetailsLayoutBinding includeReceiptBill;

    protected ActivityTotalBillWiseDetailsReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TotalBillDetailsLayoutBinding includeReceiptBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeReceiptBill = includeReceiptBill;
        // Without this registration, the included binding would rebind on its own schedule instead
        // of inside the parent's pass.
        setContainedBinding(this.includeReceiptBill);
    }

    @NonNull
    public static ActivityTotalBillWiseDetailsReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the DataBindingUtil default component, which stays null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTotalBillWiseDetailsReceiptBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_receipt, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTotalBillWiseDetailsReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTotalBillWiseDetailsReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller is responsible for adding
        // the returned root to a container.
        return ViewDataBinding.<ActivityTotalBillWiseDetailsReceiptBinding>inflateInternal(inflater, R.layout.activity_total_bill_wise_details_receipt, null, false, component);
    }

    public static ActivityTotalBillWiseDetailsReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTotalBillWiseDetailsReceiptBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view came from activity_total_bill_wise_details_receipt,
        // because that id selects the concrete binding.
        return (ActivityTotalBillWiseDetailsReceiptBinding)bind(component, view, R.layout.activity_total_bill_wise_details_receipt);
    }

}
