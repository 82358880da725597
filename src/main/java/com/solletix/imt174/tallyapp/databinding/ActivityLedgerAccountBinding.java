/*
 * Provides typed fields for the activity_ledger_account layout: an error panel, a RecyclerView and
 * a toolbar. Static factories inflate the layout or bind to a root that is already inflated.
 * Overloads without a component supply DataBindingUtil's default component and call the deprecated
 * variants. Those reach ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_ledger_account.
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

public abstract class ActivityLedgerAccountBinding extends ViewDataBinding {

    /**
     * Assigns the final fields declared below it. Java allows this because a final instance field
     * can be set in a constructor wherever it is declared in the class.
     */
    protected ActivityLedgerAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static ActivityLedgerAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLedgerAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLedgerAccountBinding>inflateInternal(inflater, R.layout.activity_ledger_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLedgerAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLedgerAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false return the root unattached to any ViewGroup.
        return ViewDataBinding.<ActivityLedgerAccountBinding>inflateInternal(inflater, R.layout.activity_ledger_account, null, false, component);
    }

    public static ActivityLedgerAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLedgerAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an activity_ledger_account layout.
        return (ActivityLedgerAccountBinding)bind(component, view, R.layout.activity_ledger_account);
    }

}
