/*
 * Exposes the activity_receipt layout through one field, includeReceipt, a
 * PartyDetailsLayoutBinding, so callers reach the included layout's views through it. The inflate
 * and bind overloads create or wrap the view tree for R.layout.activity_receipt. When no component
 * is given, they use DataBindingUtil's default.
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

public abstract class ActivityReceiptBinding extends ViewDataBinding {
    /**
     * The binding of the included party details layout. The constructor registers it as contained,
     * so it is rebound together with this one.
     */
    @NonNull
    public final PartyDetailsLayoutBinding includeReceipt;

    protected ActivityReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount, PartyDetailsLayoutBinding includeReceipt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeReceipt = includeReceipt;
        // Makes this the containing binding, so a rebind that the include requests is routed
        // through this binding.
        setContainedBinding(this.includeReceipt);
    }

    @NonNull
    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot with a non-null root adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReceiptBinding>inflateInternal(inflater, R.layout.activity_receipt, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean no layout params come from a parent.
        return ViewDataBinding.<ActivityReceiptBinding>inflateInternal(inflater, R.layout.activity_receipt, null, false, component);
    }

    public static ActivityReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReceiptBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_receipt tree. The base bind returns a
        // ViewDataBinding, hence the cast.
        return (ActivityReceiptBinding)bind(component, view, R.layout.activity_receipt);
    }
}
