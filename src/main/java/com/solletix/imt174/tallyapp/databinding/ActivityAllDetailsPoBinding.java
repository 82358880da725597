/*
 * Gives typed access to the views of the activity_all_details_po layout: a RecyclerView and a
 * Toolbar, held in final fields that the constructor sets once. The inflate methods inflate the
 * layout, while the bind methods attach to a view that is already inflated. The short forms pass
 * the default binding component on to the forms that take one, and those hand the layout id to
 * ViewDataBinding. A concrete subclass finds the views and passes them to the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityAllDetailsPoBinding extends ViewDataBinding {

    /**
     * The list view of the layout, never null once the binding is constructed.
     */
    @NonNull
    public final RecyclerView recyclerViewSoDet;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityAllDetailsPoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerViewSoDet,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewSoDet = recyclerViewSoDet;
        this.toolbar = toolbar;
    }

    /**
     * With a null root, the view is not attached and gets no layout parameters from a parent.
     */
    @NonNull
    public static ActivityAllDetailsPoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllDetailsPoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAllDetailsPoBinding>inflateInternal(inflater, R.layout.activity_all_details_po, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ActivityAllDetailsPoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllDetailsPoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAllDetailsPoBinding>inflateInternal(inflater, R.layout.activity_all_details_po, null, false, component);
    }

    /**
     * The view must come from activity_all_details_po, the layout id that is passed on below.
     */
    public static ActivityAllDetailsPoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllDetailsPoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAllDetailsPoBinding)bind(component, view, R.layout.activity_all_details_po);
    }
}
