/*
 * Gives typed access to the eight named views of the activity_ranking layout: a date image and
 * text, two spinners, a toolbar, a shimmer container, a swipe-refresh layout and a recycler list.
 * The static inflate overloads build the view tree from R.layout.activity_ranking through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that was already inflated. When
 * no component is passed, the default binding component from DataBindingUtil is used. A concrete
 * subclass passes the found views to the protected constructor, which only stores them.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityRankingBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed local fields. Each view
     * argument is stored once, in the matching final field.
     */
    protected ActivityRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgDate, RecyclerView recyclerView, SwipeRefreshLayout refresh, ShimmerFrameLayout shimmerViewContainer, Spinner spinnerName, Spinner spinnerTop, Toolbar toolbar, TextView txtDateFrmTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDate = imgDate;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.shimmerViewContainer = shimmerViewContainer;
        this.spinnerName = spinnerName;
        this.spinnerTop = spinnerTop;
        this.toolbar = toolbar;
        this.txtDateFrmTo = txtDateFrmTo;
    }

    /**
     * Each field is final and set only in the constructor, so it refers to the same view for the
     * binding's whole life.
     */
    @NonNull
    public final ImageView imgDate;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final Spinner spinnerName;
    @NonNull
    public final Spinner spinnerTop;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtDateFrmTo;

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. With attachToRoot true and a non-null
        // root, the inflated tree is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is not attached anywhere and the caller must
        // place it, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean no layout params are taken from a parent.
        return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, null, false, component);
    }

    public static ActivityRankingBinding bind(@NonNull View view) {
        // The view must be the root of a tree inflated from activity_ranking; the call uses the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRankingBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the binding up by layout id and returns a plain ViewDataBinding,
        // hence the cast.
        return (ActivityRankingBinding)bind(component, view, R.layout.activity_ranking);
    }

}
