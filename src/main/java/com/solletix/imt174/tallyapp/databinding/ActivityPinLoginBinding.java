/*
 * Exposes the activity_pin_login layout as the binding of an included PIN layout plus a location
 * TextView. The inflate methods create a tree from that layout, and the bind methods wrap an
 * existing one. Each overload without a component passes DataBindingUtil's default to a deprecated
 * overload that takes one.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityPinLoginBinding extends ViewDataBinding {
    /**
     * Binding for the included PIN layout. Its views are reached through this object rather than
     * directly.
     */
    @NonNull
    public final PinLayoutBinding pinIncludeView;

    @NonNull
    public final TextView txtLocation;

    protected ActivityPinLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, PinLayoutBinding pinIncludeView, TextView txtLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinIncludeView = pinIncludeView;
        // Makes this binding the container of the included one, so the include's rebind requests
        // are routed through it.
        setContainedBinding(this.pinIncludeView);
        this.txtLocation = txtLocation;
    }

    @NonNull
    public static ActivityPinLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPinLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_pin_login under root, attaching only when attachToRoot is
        // true, and returns the binding of the root view.
        return ViewDataBinding.<ActivityPinLoginBinding>inflateInternal(inflater, R.layout.activity_pin_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPinLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPinLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the caller gets an unattached tree to add itself.
        return ViewDataBinding.<ActivityPinLoginBinding>inflateInternal(inflater, R.layout.activity_pin_login, null, false, component);
    }

    public static ActivityPinLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPinLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a tree inflated from activity_pin_login; the cast relies on that
        // layout.
        return (ActivityPinLoginBinding)bind(component, view, R.layout.activity_pin_login);
    }
}
