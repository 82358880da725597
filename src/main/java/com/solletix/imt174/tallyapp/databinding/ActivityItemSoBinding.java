/*
 * Gives typed access to the four views with ids in the activity_item_so layout and provides the
 * ways to create it. inflate builds the layout's view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, so callers normally use only the shorter forms.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityItemSoBinding extends ViewDataBinding {
    public final RecyclerView recyclerViewSo;
    public final LinearLayout tabAll;
    public final LinearLayout tabParty;
    public final Toolbar toolbar;

    /**
     * The subclass locates the views and passes them here; localFieldCount is the number of
     * observable fields the base class will track.
     */
    protected ActivityItemSoBinding(Object object, View view, int localFieldCount,
            RecyclerView recyclerViewSo, LinearLayout tabAll,
            LinearLayout tabParty, Toolbar toolbar) {
        super(object, view, localFieldCount);
        this.recyclerViewSo = recyclerViewSo;
        this.tabAll = tabAll;
        this.tabParty = tabParty;
        this.toolbar = toolbar;
    }

    public static ActivityItemSoBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemSoBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent, Object object) {
        // attachToParent true adds the new root to viewGroup; false uses viewGroup only for layout
        // parameters, leaving attachment to the caller.
        return (ActivityItemSoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_item_so, viewGroup, attachToParent, object);
    }

    public static ActivityItemSoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemSoBinding inflate(LayoutInflater layoutInflater, Object object) {
        // With a null parent and false, the root receives no parent layout parameters and stays
        // detached.
        return (ActivityItemSoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_item_so, null, false, object);
    }

    public static ActivityItemSoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemSoBinding bind(View view, Object object) {
        // The layout id selects which binding the library builds for the view; the cast relies on
        // it being this layout's binding.
        return (ActivityItemSoBinding) bind(object, view, R.layout.activity_item_so);
    }
}
