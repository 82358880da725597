/*
 * Gives the contra details screen a typed handle on its one included party bill details layout,
 * held in the includeContraBill field. The static inflate and bind methods pass the
 * activity_contra_details layout id to the data binding library, which builds the concrete
 * subclass. Each overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent and delegates.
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

public abstract class ActivityContraDetailsBinding extends ViewDataBinding {

    @NonNull
    public final PartyBillDetailsLayoutBinding includeContraBill;

    protected ActivityContraDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PartyBillDetailsLayoutBinding includeContraBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeContraBill = includeContraBill;
        // Registers the included binding as contained, so its rebind requests go through this
        // binding instead of running separately.
        setContainedBinding(this.includeContraBill);
    }

    @NonNull
    public static ActivityContraDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the caller needs only the inflater and parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContraDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_contra_details and attaches it to root only if attachToRoot
        // is true.
        return ViewDataBinding.<ActivityContraDetailsBinding>inflateInternal(inflater, R.layout.activity_contra_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContraDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attach false, so the returned tree stands alone for the caller
        // to place.
        return ViewDataBinding.<ActivityContraDetailsBinding>inflateInternal(inflater, R.layout.activity_contra_details, null, false, component);
    }

    public static ActivityContraDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContraDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from this layout, keyed by its
        // layout id.
        return (ActivityContraDetailsBinding)bind(component, view, R.layout.activity_contra_details);
    }
}
