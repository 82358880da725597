/*
 * Declares the balance-sheet view holder. It exposes twelve public, non-null views: two
 * RecyclerViews, each with a LinearLayout, a total and a difference TextView and a plain View,
 * plus a toolbar and txtCmp. The constructor assigns each one once. All inflate overloads end in
 * inflateInternal with R.layout.activity_balance_sheet, and both bind overloads end in
 * ViewDataBinding.bind with that same id, so callers get a working instance without naming the
 * concrete subclass.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityBalanceSheetBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final RecyclerView recyclerViewLeft;
    @NonNull
    public final RecyclerView recyclerViewRight;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtCmp;
    @NonNull
    public final TextView txtLeftDiff;
    @NonNull
    public final TextView txtLeftTot;
    @NonNull
    public final TextView txtRightDiff;
    @NonNull
    public final TextView txtRightTot;
    @NonNull
    public final View viewLeft;
    @NonNull
    public final View viewRight;

    /**
     * _localFieldCount is how many observable fields the subclass tracks, and the subclass shown
     * passes 0. Views are stored by position, so a subclass must supply them in exactly this
     * parameter order, or fields end up holding the wrong views.
     */
    protected ActivityBalanceSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout leftLayout,
        RecyclerView recyclerViewLeft,
        RecyclerView recyclerViewRight,
        LinearLayout rightLayout,
        Toolbar toolbar,
        TextView txtCmp,
        TextView txtLeftDiff,
        TextView txtLeftTot,
        TextView txtRightDiff,
        TextView txtRightTot,
        View viewLeft,
        View viewRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.recyclerViewLeft = recyclerViewLeft;
        this.recyclerViewRight = recyclerViewRight;
        this.rightLayout = rightLayout;
        this.toolbar = toolbar;
        this.txtCmp = txtCmp;
        this.txtLeftDiff = txtLeftDiff;
        this.txtLeftTot = txtLeftTot;
        this.txtRightDiff = txtRightDiff;
        this.txtRightTot = txtRightTot;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    /**
     * Delegates with the process-wide default component from DataBindingUtil, which is null when
     * none has been set.
     */
    @NonNull
    public static ActivityBalanceSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBalanceSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it; with true, the inflated tree is added to root.
        return ViewDataBinding.<ActivityBalanceSheetBinding>inflateInternal(inflater, R.layout.activity_balance_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBalanceSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the result is a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBalanceSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the root gets no layout parameters from a container; the
        // caller must attach it, for example through setContentView.
        return ViewDataBinding.<ActivityBalanceSheetBinding>inflateInternal(inflater, R.layout.activity_balance_sheet, null, false, component);
    }

    /**
     * Use on a view already inflated from activity_balance_sheet.
     */
    public static ActivityBalanceSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding registered for this layout id.
        return (ActivityBalanceSheetBinding)bind(component, view, R.layout.activity_balance_sheet);
    }
}
