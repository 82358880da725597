/*
 * Exposes the views of the activity_party_po layout as typed, non-null fields: a toolbar, two
 * LinearLayout tabs and a RecyclerView. The inflate methods build a new view tree from that layout
 * and return its binding. The bind methods instead attach to a tree that was already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component to a
 * deprecated overload that takes one explicitly. A subclass locates the concrete views and hands
 * them to the protected constructor.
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

public abstract class ActivityPartyPoBinding extends ViewDataBinding {

    /**
     * Each view is stored once here and never reassigned. The local field count goes to
     * ViewDataBinding and tells it how many observable fields the subclass watches.
     */
    protected ActivityPartyPoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewSo, LinearLayout tabAll, LinearLayout tabItem, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewSo = recyclerViewSo;
        this.tabAll = tabAll;
        this.tabItem = tabItem;
        this.toolbar = toolbar;
    }

    @NonNull
    public final RecyclerView recyclerViewSo;
    @NonNull
    public final LinearLayout tabAll;
    @NonNull
    public final LinearLayout tabItem;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static ActivityPartyPoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPartyPoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_party_po under root, attaching only when attachToRoot is
        // true, and returns the binding created for the new root view.
        return ViewDataBinding.<ActivityPartyPoBinding>inflateInternal(inflater, R.layout.activity_party_po, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPartyPoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPartyPoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attach, the returned tree is free-standing and must be added
        // to a container by the caller.
        return ViewDataBinding.<ActivityPartyPoBinding>inflateInternal(inflater, R.layout.activity_party_po, null, false, component);
    }

    public static ActivityPartyPoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPartyPoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view tree inflated from activity_party_po; the
        // cast assumes the view's layout is that one.
        return (ActivityPartyPoBinding)bind(component, view, R.layout.activity_party_po);
    }

}
