/*
 * Gives typed access to the activity_receivable layout, exposing five views as final fields: a
 * toolbar, share and sort images, a total text view and a RecyclerView. There is no included
 * layout, so nothing is registered with setContainedBinding. Instances come from inflate, which
 * inflates the layout resource, or from bind, which wraps an existing view. The overloads without
 * a component forward DataBindingUtil's default component to their deprecated twins.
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

public abstract class ActivityReceivableBinding extends ViewDataBinding {

     /**
      * Parameters follow the alphabetical order of the field names, imgShare through
      * txtTotalAmtRec; a subclass must map its slots into exactly that order.
      */
     protected ActivityReceivableBinding(Object _bindingComponent, View _root,
         int _localFieldCount, ImageView imgShare, ImageView imgSort,
         RecyclerView recyclerViewCompany, Toolbar toolbar, TextView txtTotalAmtRec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgShare = imgShare;
        this.imgSort = imgSort;
        this.recyclerViewCompany = recyclerViewCompany;
        this.toolbar = toolbar;
        this.txtTotalAmtRec = txtTotalAmtRec;
    }

    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final ImageView imgSort;
    @NonNull
    public final RecyclerView recyclerViewCompany;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtTotalAmtRec;

    @NonNull
    public static ActivityReceivableBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReceivableBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ActivityReceivableBinding>inflateInternal(inflater, R.layout.activity_receivable, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReceivableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReceivableBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Inflates with no parent, so the returned root view is unattached.
        return ViewDataBinding.<ActivityReceivableBinding>inflateInternal(inflater, R.layout.activity_receivable, null, false, component);
    }

    public static ActivityReceivableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReceivableBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view that was inflated from activity_receivable.
        return (ActivityReceivableBinding)bind(component, view, R.layout.activity_receivable);
    }

}
