/*
 * Declares typed handles for the activity_set_pin layout, namely an included PIN layout binding
 * and a toolbar, along with the static entry points that inflate that layout or attach to it. Each
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_set_pin, which returns the concrete subclass registered for that layout.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivitySetPinBinding extends ViewDataBinding {

    @NonNull
    public final PinLayoutBinding pinIncludeView;
    @NonNull
    public final Toolbar toolbar;

    protected ActivitySetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PinLayoutBinding pinIncludeView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinIncludeView = pinIncludeView;
        // Registering the include as a contained binding routes its rebind requests through this
        // binding instead of letting it run on its own.
        setContainedBinding(this.pinIncludeView);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetPinBinding>inflateInternal(inflater, R.layout.activity_set_pin, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a root that is attached to no view group,
        // and the caller must add it, for example with setContentView.
        return ViewDataBinding.<ActivitySetPinBinding>inflateInternal(inflater, R.layout.activity_set_pin, null, false, component);
    }

    public static ActivitySetPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetPinBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_set_pin layout for the cast to this
        // type to hold.
        return (ActivitySetPinBinding)bind(component, view, R.layout.activity_set_pin);
    }

}
