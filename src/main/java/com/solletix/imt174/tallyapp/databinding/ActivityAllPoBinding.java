/*
 * Gives typed access to the views of the activity_all_po layout: a RecyclerView, two LinearLayouts
 * named tabItem and tabParty, and a Toolbar, all in final fields that the constructor sets once.
 * The inflate methods inflate the layout, and the bind methods attach to a view that is already
 * inflated. The short forms pass the default binding component on to the forms that take one,
 * which give the layout id to ViewDataBinding. A concrete subclass finds the four views and passes
 * them in.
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

public abstract class ActivityAllPoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewSo;
    @NonNull
    public final LinearLayout tabItem;
    @NonNull
    public final LinearLayout tabParty;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameter order (recyclerViewSo, tabItem, tabParty, toolbar) is the order a subclass
     * must pass the found views in.
     */
    protected ActivityAllPoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerViewSo,
        LinearLayout tabItem,
        LinearLayout tabParty,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewSo = recyclerViewSo;
        this.tabItem = tabItem;
        this.tabParty = tabParty;
        this.toolbar = toolbar;
    }

    /**
     * With a null root, the view is not attached and takes no layout parameters from a parent.
     */
    @NonNull
    public static ActivityAllPoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllPoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAllPoBinding>inflateInternal(inflater, R.layout.activity_all_po, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ActivityAllPoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllPoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAllPoBinding>inflateInternal(inflater, R.layout.activity_all_po, null, false, component);
    }

    /**
     * The view must come from activity_all_po, the layout id used below.
     */
    public static ActivityAllPoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllPoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAllPoBinding)bind(component, view, R.layout.activity_all_po);
    }
}
