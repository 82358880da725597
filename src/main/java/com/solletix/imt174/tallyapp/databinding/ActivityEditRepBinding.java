/*
 * Declares typed handles for the views of the activity_edit_rep layout, which are ten text input
 * fields, a floating save button and a toolbar, along with static methods to inflate or attach
 * that layout. A subclass maps the layout's views and gives them to the protected constructor,
 * which stores each in a final field. The inflate and bind overloads without a component use
 * DataBindingUtil's default and delegate to the deprecated forms, which call inflateInternal or
 * bind with this layout's resource id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solletix.imt174.tallyapp.R;

public abstract class ActivityEditRepBinding extends ViewDataBinding {

    /**
     * The twelve view fields are set once in the constructor and annotated NonNull, so callers
     * need no null checks once a binding exists.
     */
    @NonNull
    public final TextInputEditText inputBc;
    @NonNull
    public final TextInputEditText inputDie;
    @NonNull
    public final TextInputEditText inputDii;
    @NonNull
    public final TextInputEditText inputPay;
    @NonNull
    public final TextInputEditText inputPo;
    @NonNull
    public final TextInputEditText inputProf;
    @NonNull
    public final TextInputEditText inputPur;
    @NonNull
    public final TextInputEditText inputRec;
    @NonNull
    public final TextInputEditText inputSale;
    @NonNull
    public final TextInputEditText inputSo;
    @NonNull
    public final FloatingActionButton saveFloat;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters run in alphabetical field order, from inputBc through inputSo, then saveFloat and
     * toolbar, so a subclass must pass views in exactly this position. _localFieldCount is 0 for
     * this layout's subclass.
     */
    protected ActivityEditRepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText inputBc,
        TextInputEditText inputDie,
        TextInputEditText inputDii,
        TextInputEditText inputPay,
        TextInputEditText inputPo,
        TextInputEditText inputProf,
        TextInputEditText inputPur,
        TextInputEditText inputRec,
        TextInputEditText inputSale,
        TextInputEditText inputSo,
        FloatingActionButton saveFloat,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputBc = inputBc;
        this.inputDie = inputDie;
        this.inputDii = inputDii;
        this.inputPay = inputPay;
        this.inputPo = inputPo;
        this.inputProf = inputProf;
        this.inputPur = inputPur;
        this.inputRec = inputRec;
        this.inputSale = inputSale;
        this.inputSo = inputSo;
        this.saveFloat = saveFloat;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEditRepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which makes this the same as the four-argument form with
        // DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditRepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding for the new view;
        // attachToRoot controls whether that view joins root.
        return ViewDataBinding.<ActivityEditRepBinding>inflateInternal(inflater, R.layout.activity_edit_rep, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditRepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditRepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view, which the caller
        // must add to a container or set as content.
        return ViewDataBinding.<ActivityEditRepBinding>inflateInternal(inflater, R.layout.activity_edit_rep, null, false, component);
    }

    public static ActivityEditRepBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_edit_rep instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditRepBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create, and the cast relies on that
        // id matching this type.
        return (ActivityEditRepBinding)bind(component, view, R.layout.activity_edit_rep);
    }
}
