/*
 * Holds typed references to four views of the activity_location layout and offers static factories
 * that inflate that layout or bind to a view already inflated from it. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate. The overloads
 * that take one hand R.layout.activity_location to ViewDataBinding, which creates the concrete
 * subclass. That subclass then supplies the views through the protected constructor.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityLocationBinding extends ViewDataBinding {

    /**
     * Views are assigned in parameter order, which is alphabetical by field name, so a subclass
     * must pass them in exactly this order.
     */
    protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorLayout, ImageView imgAdd, RecyclerView recyclerViewLocation, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.imgAdd = imgAdd;
        this.recyclerViewLocation = recyclerViewLocation;
        this.toolbar = toolbar;
    }

    /**
     * Final fields, set once during construction, so each view reference stays fixed for the life
     * of the binding.
     */
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final RecyclerView recyclerViewLocation;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Per LayoutInflater rules, a non-null root with attachToRoot false only supplies layout
        // params. With attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
    }

    public static ActivityLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind uses the layout id to choose the binding class; the cast narrows
        // the general result to this type.
        return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
    }

}
