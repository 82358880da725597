/*
 * Gives typed access to the activity_receivable_bill_details layout, exposing six views as final
 * fields: a toolbar, two image views, two text views and a RecyclerView. There is no included
 * layout, so no contained binding is registered and no variables are added. Callers read the
 * fields directly after getting an instance from inflate, which inflates the layout resource, or
 * from bind, which wraps a view that is already inflated. The overloads without a component
 * forward DataBindingUtil's default component.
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

public abstract class ActivityReceivableBillDetailsBinding extends ViewDataBinding {

     /**
      * Views arrive in the alphabetical order of the field names, from imgPhone to
      * txtTotalAmtRecBill, and a subclass must pass its slots in that same order.
      */
     protected ActivityReceivableBillDetailsBinding(Object _bindingComponent, View _root,
         int _localFieldCount, ImageView imgPhone, ImageView imgShare, RecyclerView recyclerViewBill,
         Toolbar toolbar, TextView txtPartyRec, TextView txtTotalAmtRecBill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPhone = imgPhone;
        this.imgShare = imgShare;
        this.recyclerViewBill = recyclerViewBill;
        this.toolbar = toolbar;
        this.txtPartyRec = txtPartyRec;
        this.txtTotalAmtRecBill = txtTotalAmtRecBill;
    }

    @NonNull
    public final ImageView imgPhone;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final RecyclerView recyclerViewBill;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtPartyRec;
    @NonNull
    public final TextView txtTotalAmtRecBill;

    @NonNull
    public static ActivityReceivableBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReceivableBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the tree stays detached.
        return ViewDataBinding.<ActivityReceivableBillDetailsBinding>inflateInternal(inflater, R.layout.activity_receivable_bill_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReceivableBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReceivableBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // A null parent and false return an unattached root that the caller must add to a window
        // or parent.
        return ViewDataBinding.<ActivityReceivableBillDetailsBinding>inflateInternal(inflater, R.layout.activity_receivable_bill_details, null, false, component);
    }

    public static ActivityReceivableBillDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReceivableBillDetailsBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
        // Only a view inflated from activity_receivable_bill_details satisfies the cast.
        return (ActivityReceivableBillDetailsBinding)bind(component, view, R.layout.activity_receivable_bill_details);
    }

}
