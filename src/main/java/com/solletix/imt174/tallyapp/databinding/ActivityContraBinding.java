/*
 * Gives the contra screen a typed handle on its single included party details layout, exposed as a
 * PartyDetailsLayoutBinding field. The static inflate and bind methods pass the activity_contra
 * layout id to the data binding library, which constructs the concrete subclass. Each overload
 * without a component argument uses DataBindingUtil.getDefaultComponent.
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

public abstract class ActivityContraBinding extends ViewDataBinding {

    @NonNull
    public final PartyDetailsLayoutBinding includeContra;

    protected ActivityContraBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PartyDetailsLayoutBinding includeContra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeContra = includeContra;
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.includeContra);
    }

    @NonNull
    public static ActivityContraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_contra and attaches it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityContraBinding>inflateInternal(inflater, R.layout.activity_contra, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false attach return a detached tree whose root the caller places
        // itself.
        return ViewDataBinding.<ActivityContraBinding>inflateInternal(inflater, R.layout.activity_contra, null, false, component);
    }

    public static ActivityContraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContraBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from this layout.
        return (ActivityContraBinding)bind(component, view, R.layout.activity_contra);
    }
}
