/*
 * Exposes the activity_purchase_details layout through one field: the nested binding of a
 * party_bill_details_layout include. Static factories either inflate the layout or bind an
 * existing view. Each resolves through ViewDataBinding to the concrete subclass, which supplies
 * the nested binding to this constructor.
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

public abstract class ActivityPurchaseDetailsBinding extends ViewDataBinding {
    /**
     * A nested binding created while mapping. Invalidation, pending checks and the lifecycle owner
     * are forwarded to it by the subclass.
     */
    @NonNull
    public final PartyBillDetailsLayoutBinding includePurchaseBill;

    protected ActivityPurchaseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, PartyBillDetailsLayoutBinding includePurchaseBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includePurchaseBill = includePurchaseBill;
        // Registers the include as contained, so its rebind requests are handled through this
        // parent.
        setContainedBinding(this.includePurchaseBill);
    }

    /**
     * Uses the default component. If attachToRoot is false, the caller must add getRoot() to a
     * parent.
     */
    @NonNull
    public static ActivityPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_purchase_details with the given component; a null component means no
        // custom component.
        return ViewDataBinding.<ActivityPurchaseDetailsBinding>inflateInternal(inflater, R.layout.activity_purchase_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout parameters are not applied until the view is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPurchaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and attach false leave the tree detached.
        return ViewDataBinding.<ActivityPurchaseDetailsBinding>inflateInternal(inflater, R.layout.activity_purchase_details, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, including its include.
     */
    public static ActivityPurchaseDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPurchaseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_purchase_details.
        return (ActivityPurchaseDetailsBinding)bind(component, view, R.layout.activity_purchase_details);
    }
}
