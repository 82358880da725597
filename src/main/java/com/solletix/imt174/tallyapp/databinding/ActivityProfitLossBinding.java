/*
 * Exposes the views of the activity_profit_loss layout as typed, non-null final fields, and offers
 * static factories that either inflate that layout or attach to a view hierarchy that is already
 * inflated. Each factory ends in a ViewDataBinding library call that returns the concrete subclass
 * for this layout. That subclass finds the views by id and passes them to the protected
 * constructor. The fields are set once there and never reassigned, so callers can read them as
 * soon as inflate or bind returns.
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

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityProfitLossBinding extends ViewDataBinding {

    /**
     * Only stores references; _localFieldCount goes to ViewDataBinding, which sizes its observer
     * slots from it. Many parameters share a type and ActivityProfitLossBindingImpl passes them by
     * position, so reordering them here without changing that call would assign the wrong views.
     */
    protected ActivityProfitLossBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dirExp, LinearLayout dirInc, ImageView imgGraph, LinearLayout indExp, LinearLayout indInc, LinearLayout purAcc, LinearLayout saleAcc, LinearLayout tabTillDate, LinearLayout tabToday, Toolbar toolbar, TextView totInsStmt, TextView txDirInc, TextView txtClsStk, TextView txtCmp, TextView txtDirExp, TextView txtGrs, TextView txtGrsPrf, TextView txtIndExp, TextView txtIndInc, TextView txtNetPrf, TextView txtNett, TextView txtOpnStk, TextView txtPurAcc, TextView txtSalesAcc, TextView txtTdy, TextView txtTill, TextView txtTotDirExp, TextView txtTotGrossInc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dirExp = dirExp;
        this.dirInc = dirInc;
        this.imgGraph = imgGraph;
        this.indExp = indExp;
        this.indInc = indInc;
        this.purAcc = purAcc;
        this.saleAcc = saleAcc;
        this.tabTillDate = tabTillDate;
        this.tabToday = tabToday;
        this.toolbar = toolbar;
        this.totInsStmt = totInsStmt;
        this.txDirInc = txDirInc;
        this.txtClsStk = txtClsStk;
        this.txtCmp = txtCmp;
        this.txtDirExp = txtDirExp;
        this.txtGrs = txtGrs;
        this.txtGrsPrf = txtGrsPrf;
        this.txtIndExp = txtIndExp;
        this.txtIndInc = txtIndInc;
        this.txtNetPrf = txtNetPrf;
        this.txtNett = txtNett;
        this.txtOpnStk = txtOpnStk;
        this.txtPurAcc = txtPurAcc;
        this.txtSalesAcc = txtSalesAcc;
        this.txtTdy = txtTdy;
        this.txtTill = txtTill;
        this.txtTotDirExp = txtTotDirExp;
        this.txtTotGrossInc = txtTotGrossInc;
    }

    /**
     * Each field is final and marked non-null because the constructor receives every view from the
     * id lookup. The LinearLayout fields hold containers and the TextView fields hold text views
     * of the same layout.
     */
    @NonNull
    public final LinearLayout dirExp;
    @NonNull
    public final LinearLayout dirInc;
    @NonNull
    public final ImageView imgGraph;
    @NonNull
    public final LinearLayout indExp;
    @NonNull
    public final LinearLayout indInc;
    @NonNull
    public final LinearLayout purAcc;
    @NonNull
    public final LinearLayout saleAcc;
    @NonNull
    public final LinearLayout tabTillDate;
    @NonNull
    public final LinearLayout tabToday;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView totInsStmt;
    @NonNull
    public final TextView txDirInc;
    @NonNull
    public final TextView txtClsStk;
    @NonNull
    public final TextView txtCmp;
    @NonNull
    public final TextView txtDirExp;
    @NonNull
    public final TextView txtGrs;
    @NonNull
    public final TextView txtGrsPrf;
    @NonNull
    public final TextView txtIndExp;
    @NonNull
    public final TextView txtIndInc;
    @NonNull
    public final TextView txtNetPrf;
    @NonNull
    public final TextView txtNett;
    @NonNull
    public final TextView txtOpnStk;
    @NonNull
    public final TextView txtPurAcc;
    @NonNull
    public final TextView txtSalesAcc;
    @NonNull
    public final TextView txtTdy;
    @NonNull
    public final TextView txtTill;
    @NonNull
    public final TextView txtTotDirExp;
    @NonNull
    public final TextView txtTotGrossInc;

    /**
     * Uses the default component from DataBindingUtil. When attachToRoot is false, root only
     * supplies layout parameters, and the caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static ActivityProfitLossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfitLossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under the caller's component and returns the binding
        // typed as this class; a null component means no custom component.
        return ViewDataBinding.<ActivityProfitLossBinding>inflateInternal(inflater, R.layout.activity_profit_loss, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProfitLossBinding inflate(@NonNull LayoutInflater inflater) {
        // For a standalone hierarchy with no parent, so the root element's layout parameters are
        // not applied until the view is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProfitLossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root with attach false leaves the inflated tree detached; the caller reaches it
        // through getRoot().
        return ViewDataBinding.<ActivityProfitLossBinding>inflateInternal(inflater, R.layout.activity_profit_loss, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_profit_loss, for example one set as content,
     * instead of inflating a new copy; uses the default component.
     */
    public static ActivityProfitLossBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfitLossBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from this layout, because the lookup is keyed on
        // activity_profit_loss.
        return (ActivityProfitLossBinding)bind(component, view, R.layout.activity_profit_loss);
    }

}
