/*
 * Gives typed access to the views of the activity_ipconfigure layout, a connect button and four
 * text inputs. Static factories either inflate that layout or wrap a view that is already
 * inflated. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_ipconfigure. The overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass finds the views and hands them to the protected
 * constructor, and the final fields never change after that.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.solletix.imt174.tallyapp.R;

public abstract class ActivityIpconfigureBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConnect;
    @NonNull
    public final TextInputEditText inputCustId;
    @NonNull
    public final TextInputEditText inputIpAddress;
    @NonNull
    public final TextInputEditText inputName;
    @NonNull
    public final TextInputEditText inputPort;

    /**
     * The view arguments arrive already located in the inflated tree. _localFieldCount tells the
     * base class how many observable fields the subclass tracks.
     */
    protected ActivityIpconfigureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConnect,
        TextInputEditText inputCustId,
        TextInputEditText inputIpAddress,
        TextInputEditText inputName,
        TextInputEditText inputPort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnect = btnConnect;
        this.inputCustId = inputCustId;
        this.inputIpAddress = inputIpAddress;
        this.inputName = inputName;
        this.inputPort = inputPort;
    }

    @NonNull
    public static ActivityIpconfigureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component gives callers the same result without using the deprecated
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIpconfigureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIpconfigureBinding>inflateInternal(inflater, R.layout.activity_ipconfigure, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIpconfigureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIpconfigureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This is the same as inflating with a null parent and attachToRoot false, so the returned
        // root is not attached to any ViewGroup.
        return ViewDataBinding.<ActivityIpconfigureBinding>inflateInternal(inflater, R.layout.activity_ipconfigure, null, false, component);
    }

    public static ActivityIpconfigureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIpconfigureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_ipconfigure layout, so the binding
        // found for it has this type.
        return (ActivityIpconfigureBinding)bind(component, view, R.layout.activity_ipconfigure);
    }
}
