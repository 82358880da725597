/*
 * Declares typed handles for the views of the activity_edit_det layout, which are six text input
 * fields, a floating save button and a toolbar, along with the static methods that inflate or
 * attach that layout. A subclass maps the views and passes them to the protected constructor,
 * which stores them in final fields. Overloads without a component use DataBindingUtil's default
 * and delegate to the ones that call inflateInternal or bind with this layout's resource id.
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

public abstract class ActivityEditDetBinding extends ViewDataBinding {

    /**
     * All eight view fields are assigned once in the constructor and marked NonNull, so callers
     * can read them directly after the binding is created.
     */
    @NonNull
    public final TextInputEditText inputCrt;
    @NonNull
    public final TextInputEditText inputDbt;
    @NonNull
    public final TextInputEditText inputPay;
    @NonNull
    public final TextInputEditText inputPur;
    @NonNull
    public final TextInputEditText inputRec;
    @NonNull
    public final TextInputEditText inputSales;
    @NonNull
    public final FloatingActionButton saveFloat;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameters are in alphabetical field order, so inputCrt comes first and toolbar comes
     * last, and a subclass must match them by position. _localFieldCount is 0 for this layout's
     * subclass.
     */
    protected ActivityEditDetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText inputCrt,
        TextInputEditText inputDbt,
        TextInputEditText inputPay,
        TextInputEditText inputPur,
        TextInputEditText inputRec,
        TextInputEditText inputSales,
        FloatingActionButton saveFloat,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputCrt = inputCrt;
        this.inputDbt = inputDbt;
        this.inputPay = inputPay;
        this.inputPur = inputPur;
        this.inputRec = inputRec;
        this.inputSales = inputSales;
        this.saveFloat = saveFloat;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEditDetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component makes this equal to the four-argument form using
        // DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditDetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the matching binding; attachToRoot
        // decides whether the view is added to root.
        return ViewDataBinding.<ActivityEditDetBinding>inflateInternal(inflater, R.layout.activity_edit_det, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditDetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditDetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is detached until the
        // caller places it.
        return ViewDataBinding.<ActivityEditDetBinding>inflateInternal(inflater, R.layout.activity_edit_det, null, false, component);
    }

    public static ActivityEditDetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditDetBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for an already inflated view,
        // and the cast relies on that id matching this type.
        return (ActivityEditDetBinding)bind(component, view, R.layout.activity_edit_det);
    }
}
