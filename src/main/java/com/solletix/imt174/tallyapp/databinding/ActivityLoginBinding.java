/*
 * Holds typed references to five views of the activity_login layout: a toolbar, two edit fields, a
 * button and a text view. Static factories either inflate that layout or bind to an existing view
 * from it. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and calls its sibling. The sibling passes
 * R.layout.activity_login to ViewDataBinding, which creates the subclass that calls the protected
 * constructor.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * The five views are stored in the order received; that order is alphabetical by field name,
     * and a subclass must match it.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, EditText inputEmail, EditText inputPassword, Toolbar toolbar, TextView txtLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
        this.toolbar = toolbar;
        this.txtLocation = txtLocation;
    }

    /**
     * Set once in the constructor and final, so the same view instances are returned on every
     * read.
     */
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText inputEmail;
    @NonNull
    public final EditText inputPassword;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtLocation;

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root lends only layout params; true also
        // adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the returned root view is left detached.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for view, and the cast
        // narrows the result to this type.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }

}
