/*
 * Declares a holder for the activity_bs_group layout, exposing an errorLayout LinearLayout, a
 * recyclerViewGroup RecyclerView and a toolbar as public, non-null fields, each set once in the
 * constructor. The static inflate overloads all end in inflateInternal with that layout id, and
 * the bind overloads end in ViewDataBinding.bind. Callers never name the concrete subclass.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityBsGroupBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final RecyclerView recyclerViewGroup;
    @NonNull
    public final Toolbar toolbar;

    /**
     * A subclass must pass the three views in this order; the parameter types differ, so a mix-up
     * would not compile.
     */
    protected ActivityBsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout errorLayout,
        RecyclerView recyclerViewGroup,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.recyclerViewGroup = recyclerViewGroup;
        this.toolbar = toolbar;
    }

    /**
     * Uses the default component from DataBindingUtil, which is null unless set.
     */
    @NonNull
    public static ActivityBsGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBsGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root. False uses root only for layout
        // parameters.
        return ViewDataBinding.<ActivityBsGroupBinding>inflateInternal(inflater, R.layout.activity_bs_group, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBsGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBsGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the caller must place the returned root, for example
        // with setContentView.
        return ViewDataBinding.<ActivityBsGroupBinding>inflateInternal(inflater, R.layout.activity_bs_group, null, false, component);
    }

    /**
     * For a view tree that was already inflated from activity_bs_group.
     */
    public static ActivityBsGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBsGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Relies on the library returning the subclass registered for this layout id.
        return (ActivityBsGroupBinding)bind(component, view, R.layout.activity_bs_group);
    }
}
