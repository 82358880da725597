/*
 * Exposes six views of the activity_profit_loss_data layout as non-null final fields: an image, a
 * RecyclerView, a toolbar and three text views. It also offers static inflate and bind factories,
 * which resolve to a concrete subclass through ViewDataBinding. Fields are set once in the
 * protected constructor from views already found by id, so callers can use them as soon as a
 * factory returns.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityProfitLossDataBinding extends ViewDataBinding {

    /**
     * Stores the views it receives. Parameters are matched by position, so their order must stay
     * the same as the subclass's super call.
     */
    protected ActivityProfitLossDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgGraph, RecyclerView recyclerViewCash, Toolbar toolbar, TextView txtCmp, TextView txtName, TextView txtTotCash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGraph = imgGraph;
        this.recyclerViewCash = recyclerViewCash;
        this.toolbar = toolbar;
        this.txtCmp = txtCmp;
        this.txtName = txtName;
        this.txtTotCash = txtTotCash;
    }

    @NonNull
    public final ImageView imgGraph;
    /**
     * Only the reference is held here; this binding configures nothing on the list.
     */
    @NonNull
    public final RecyclerView recyclerViewCash;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtCmp;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtTotCash;

    /**
     * Uses the default DataBindingUtil component. With attachToRoot false, the caller must add
     * getRoot() to a parent.
     */
    @NonNull
    public static ActivityProfitLossDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfitLossDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_profit_loss_data and returns the binding typed as this
        // class; a null component means no custom component.
        return ViewDataBinding.<ActivityProfitLossDataBinding>inflateInternal(inflater, R.layout.activity_profit_loss_data, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProfitLossDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout parameters are not applied until the
        // view is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfitLossDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root with attach false returns a detached tree, reachable through getRoot().
        return ViewDataBinding.<ActivityProfitLossDataBinding>inflateInternal(inflater, R.layout.activity_profit_loss_data, null, false, component);
    }

    /**
     * Attaches to a view already inflated from activity_profit_loss_data instead of inflating
     * again.
     */
    public static ActivityProfitLossDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfitLossDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout, since the lookup is keyed on its id.
        return (ActivityProfitLossDataBinding)bind(component, view, R.layout.activity_profit_loss_data);
    }

}
