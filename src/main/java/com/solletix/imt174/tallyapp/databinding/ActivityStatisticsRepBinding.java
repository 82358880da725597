/*
 * Holds typed references to the views of the activity_statistics_rep layout: a toolbar, three
 * MPAndroidChart pie charts and three name and amount text view pairs. The static factories
 * inflate that layout or attach to an existing view. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_statistics_rep, which supplies the concrete
 * subclass. The fields are final and set once in the constructor, so callers fill the charts and
 * texts directly through them after inflation.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.solletix.imt174.tallyapp.R;

public abstract class ActivityStatisticsRepBinding extends ViewDataBinding {

    @NonNull
    public final TextView amtRp;
    @NonNull
    public final TextView amtSopo;
    @NonNull
    public final TextView amtSp;
    @NonNull
    public final TextView nameRp;
    @NonNull
    public final TextView nameSopo;
    @NonNull
    public final TextView nameSp;
    @NonNull
    public final PieChart piechartRecPay;
    @NonNull
    public final PieChart piechartSalePur;
    @NonNull
    public final PieChart piechartSaleodrPurodr;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments follow the field order, which is sorted by name and not by position in the layout.
     * Six arguments are TextView and three are PieChart, so a swapped argument still compiles but
     * wires the wrong view.
     */
    protected ActivityStatisticsRepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amtRp, TextView amtSopo, TextView amtSp, TextView nameRp, TextView nameSopo,
            TextView nameSp, PieChart piechartRecPay, PieChart piechartSalePur,
            PieChart piechartSaleodrPurodr, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amtRp = amtRp;
        this.amtSopo = amtSopo;
        this.amtSp = amtSp;
        this.nameRp = nameRp;
        this.nameSopo = nameSopo;
        this.nameSp = nameSp;
        this.piechartRecPay = piechartRecPay;
        this.piechartSalePur = piechartSalePur;
        this.piechartSaleodrPurodr = piechartSaleodrPurodr;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityStatisticsRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStatisticsRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated tree is added to that parent,
        // as with LayoutInflater.
        return ViewDataBinding.<ActivityStatisticsRepBinding>inflateInternal(inflater, R.layout.activity_statistics_rep, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStatisticsRepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStatisticsRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach returns a free-standing root for the caller to install, for
        // example with setContentView.
        return ViewDataBinding.<ActivityStatisticsRepBinding>inflateInternal(inflater, R.layout.activity_statistics_rep, null, false, component);
    }

    public static ActivityStatisticsRepBinding bind(@NonNull View view) {
        // Delegates with the default component, so callers need not hold one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStatisticsRepBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_statistics_rep layout for this cast to succeed.
        return (ActivityStatisticsRepBinding)bind(component, view, R.layout.activity_statistics_rep);
    }

}
