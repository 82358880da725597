/*
 * Declares typed handles for the views of the activity_dir_ind_exp layout, along with the static
 * entry points that inflate that layout or attach to it. A subclass maps the layout's views and
 * supplies each one through the protected constructor. The fields are final, so they stay fixed
 * for the binding's lifetime. The inflate overloads that take no component fetch DataBindingUtil's
 * default one and delegate to the form that calls inflateInternal with this layout's resource id,
 * and bind wraps a view that is already inflated in the same way.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityDirIndExpBinding extends ViewDataBinding {

    /**
     * All eleven view fields are assigned once in the constructor and marked NonNull, so callers
     * can use them without null checks once a binding exists.
     */
    @NonNull
    public final ImageView imgGraph;
    @NonNull
    public final RecyclerView recyclerViewBank;
    @NonNull
    public final RecyclerView recyclerViewCash;
    @NonNull
    public final LinearLayout tabTillDate;
    @NonNull
    public final LinearLayout tabToday;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtCmp;
    @NonNull
    public final TextView txtTdy;
    @NonNull
    public final TextView txtTill;
    @NonNull
    public final TextView txtTotBank;
    @NonNull
    public final TextView txtTotCash;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass tracks, and the
     * subclass for this layout passes 0. The view parameters are in alphabetical field order, not
     * layout order, so callers must match them by position.
     */
    protected ActivityDirIndExpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgGraph,
        RecyclerView recyclerViewBank,
        RecyclerView recyclerViewCash,
        LinearLayout tabTillDate,
        LinearLayout tabToday,
        Toolbar toolbar,
        TextView txtCmp,
        TextView txtTdy,
        TextView txtTill,
        TextView txtTotBank,
        TextView txtTotCash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGraph = imgGraph;
        this.recyclerViewBank = recyclerViewBank;
        this.recyclerViewCash = recyclerViewCash;
        this.tabTillDate = tabTillDate;
        this.tabToday = tabToday;
        this.toolbar = toolbar;
        this.txtCmp = txtCmp;
        this.txtTdy = txtTdy;
        this.txtTill = txtTill;
        this.txtTotBank = txtTotBank;
        this.txtTotCash = txtTotCash;
    }

    @NonNull
    public static ActivityDirIndExpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so this call behaves the same as the four-argument form
        // with DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDirIndExpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns its binding; attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<ActivityDirIndExpBinding>inflateInternal(inflater, R.layout.activity_dir_ind_exp, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDirIndExpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDirIndExpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached root view, which the caller must
        // add to a container or set as content.
        return ViewDataBinding.<ActivityDirIndExpBinding>inflateInternal(inflater, R.layout.activity_dir_ind_exp, null, false, component);
    }

    public static ActivityDirIndExpBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDirIndExpBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for the view, and the cast
        // relies on that id matching this type.
        return (ActivityDirIndExpBinding)bind(component, view, R.layout.activity_dir_ind_exp);
    }
}
