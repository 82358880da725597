/*
 * Exposes the activity_purchase layout through a single field: the nested binding of a
 * party_details_layout include. Static factories either inflate the layout or attach to an
 * existing view. Each goes through ViewDataBinding, which returns the concrete subclass, and that
 * subclass hands the nested binding to this constructor.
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

public abstract class ActivityPurchaseBinding extends ViewDataBinding {
    /**
     * A nested binding filled in during mapping. The subclass forwards invalidation, pending
     * checks and the lifecycle owner to it.
     */
    @NonNull
    public final PartyDetailsLayoutBinding includePurchase;

    protected ActivityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, PartyDetailsLayoutBinding includePurchase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includePurchase = includePurchase;
        // Marks the include as contained in this binding, so its rebinds are handled through this
        // parent.
        setContainedBinding(this.includePurchase);
    }

    /**
     * Uses the default component. When attachToRoot is false, the caller adds getRoot() to a
     * parent itself.
     */
    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_purchase with the given component; null means no custom component.
        return ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout parameters are not applied until it is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root with attach false returns a detached hierarchy.
        return ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_purchase, including its include.
     */
    public static ActivityPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to activity_purchase.
        return (ActivityPurchaseBinding)bind(component, view, R.layout.activity_purchase);
    }
}
