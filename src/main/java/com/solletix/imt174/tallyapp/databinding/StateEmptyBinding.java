/*
 * Gives code access to the views of the state_empty layout. It can either inflate that layout or
 * wrap a view already inflated from it. Each overload that takes no component passes
 * DataBindingUtil's default component to its twin that takes one. That twin hands the layout id to
 * ViewDataBinding, which builds the binding.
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

public abstract class StateEmptyBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtMsgEmpty;

    /**
     * The subclass finds the text view in the inflated tree and passes it in. The field is final,
     * so a binding keeps the views of the tree it was built for.
     */
    protected StateEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtMsgEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtMsgEmpty = txtMsgEmpty;
    }

    @NonNull
    public static StateEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set app-wide through DataBindingUtil; the
        // component-taking overload accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StateEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.state_empty into root, attaches it only when
        // attachToRoot is true, and returns the binding for the new tree.
        return ViewDataBinding.<StateEmptyBinding>inflateInternal(inflater, R.layout.state_empty, root, attachToRoot, component);
    }

    @NonNull
    public static StateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StateEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new tree is returned unattached.
        return ViewDataBinding.<StateEmptyBinding>inflateInternal(inflater, R.layout.state_empty, null, false, component);
    }

    public static StateEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StateEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from state_empty, since bind looks up the
        // binding by that layout id.
        return (StateEmptyBinding)bind(component, view, R.layout.state_empty);
    }

}
