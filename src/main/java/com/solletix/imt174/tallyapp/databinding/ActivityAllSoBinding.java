/*
 * Gives typed access to the views of the activity_all_so layout: a RecyclerView, two LinearLayouts
 * named tabItem and tabParty, and a Toolbar, held in final fields that the constructor sets once.
 * The inflate methods create the views from the layout, and the bind methods wrap a view that is
 * already inflated. The short forms fill in the default binding component and defer to the forms
 * that take one, which pass the layout id to ViewDataBinding. A concrete subclass locates the four
 * views and supplies them to the protected constructor.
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

public abstract class ActivityAllSoBinding extends ViewDataBinding {

    /**
     * The list view of the layout, never null after construction.
     */
    @NonNull
    public final RecyclerView recyclerViewSo;
    @NonNull
    public final LinearLayout tabItem;
    @NonNull
    public final LinearLayout tabParty;
    @NonNull
    public final Toolbar toolbar;

    /**
     * A subclass must pass the views in this parameter order, whatever slots it found them in.
     */
    protected ActivityAllSoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * With a null root, attachToRoot is ignored and the view gets no parent layout parameters.
     */
    @NonNull
    public static ActivityAllSoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllSoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAllSoBinding>inflateInternal(inflater, R.layout.activity_all_so, root, attachToRoot, component);
    }

    /**
     * No parent and no attaching: the caller adds the returned root view to a container.
     */
    @NonNull
    public static ActivityAllSoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllSoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAllSoBinding>inflateInternal(inflater, R.layout.activity_all_so, null, false, component);
    }

    /**
     * Only a view inflated from activity_all_so fits here, the layout id passed on below.
     */
    public static ActivityAllSoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllSoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAllSoBinding)bind(component, view, R.layout.activity_all_so);
    }
}
