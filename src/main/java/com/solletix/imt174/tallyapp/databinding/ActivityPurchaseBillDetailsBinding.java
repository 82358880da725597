/*
 * Exposes the activity_purchase_bill_details layout through one field: the nested binding of a
 * party_bill_invoice_layout include, through which callers reach the included views. Static
 * factories either inflate the layout or attach to an existing view. Each ends in a
 * ViewDataBinding call that returns the concrete subclass, and that subclass passes the nested
 * binding to this constructor.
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

public abstract class ActivityPurchaseBillDetailsBinding extends ViewDataBinding {
    /**
     * A nested binding created during mapping. It is final, and the subclass forwards
     * invalidation, pending checks and the lifecycle owner to it.
     */
    @NonNull
    public final PartyBillInvoiceLayoutBinding includePurchaseBillDetails;

    protected ActivityPurchaseBillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, PartyBillInvoiceLayoutBinding includePurchaseBillDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includePurchaseBillDetails = includePurchaseBillDetails;
        // Registers the include as contained in this binding, so its rebind requests are handled
        // through this parent rather than scheduled independently.
        setContainedBinding(this.includePurchaseBillDetails);
    }

    /**
     * Uses the default component. With attachToRoot false, the caller adds getRoot() to a parent.
     */
    @NonNull
    public static ActivityPurchaseBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPurchaseBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_purchase_bill_details under the given component; a null component
        // means no custom component.
        return ViewDataBinding.<ActivityPurchaseBillDetailsBinding>inflateInternal(inflater, R.layout.activity_purchase_bill_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPurchaseBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout parameters are not applied until the view is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPurchaseBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root with attach false returns a detached tree.
        return ViewDataBinding.<ActivityPurchaseBillDetailsBinding>inflateInternal(inflater, R.layout.activity_purchase_bill_details, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout, which also yields the nested binding.
     */
    public static ActivityPurchaseBillDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPurchaseBillDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_purchase_bill_details.
        return (ActivityPurchaseBillDetailsBinding)bind(component, view, R.layout.activity_purchase_bill_details);
    }
}
