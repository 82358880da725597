/*
 * Declares typed references to the views of the activity_reports layout: eleven LinearLayout
 * sections, eleven ItemDashboarddataBinding fields for the item layouts they include, a toolbar,
 * two image views, a SwipeRefreshLayout and a ShimmerFrameLayout. Instances are not built here.
 * The static inflate and bind methods go through ViewDataBinding, which produces the concrete
 * binding and fills every final field through the protected constructor. The overloads without a
 * component argument pass the default component from DataBindingUtil.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solletix.imt174.tallyapp.R;

public abstract class ActivityReportsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout balShtLayout;

  @NonNull
  public final LinearLayout banStmtLayout;

  @NonNull
  public final LinearLayout dirIndExpLayout;

  @NonNull
  public final LinearLayout dirIndIncLayout;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgGraph;

  /**
   * Unlike the LinearLayout fields, each include* field is a whole child binding with its own
   * views and dirty state, covering one embedded item layout.
   */
  @NonNull
  public final ItemDashboarddataBinding includeBalanceSheet;

  @NonNull
  public final ItemDashboarddataBinding includeBanStmt;

  @NonNull
  public final ItemDashboarddataBinding includeDirIndExp;

  @NonNull
  public final ItemDashboarddataBinding includeDirIndInc;

  @NonNull
  public final ItemDashboarddataBinding includePay;

  @NonNull
  public final ItemDashboarddataBinding includeProfLoss;

  @NonNull
  public final ItemDashboarddataBinding includePur;

  @NonNull
  public final ItemDashboarddataBinding includePurOrder;

  @NonNull
  public final ItemDashboarddataBinding includeRec;

  @NonNull
  public final ItemDashboarddataBinding includeSale;

  @NonNull
  public final ItemDashboarddataBinding includeSaleOrder;

  @NonNull
  public final LinearLayout pOLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout prfLossLayout;

  @NonNull
  public final LinearLayout purLayout;

  @NonNull
  public final LinearLayout recLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout sOLayout;

  @NonNull
  public final LinearLayout saleLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the reports subclass passes
   * 11, one per include* argument, and every view argument is stored as given.
   */
  protected ActivityReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout balShtLayout, LinearLayout banStmtLayout, LinearLayout dirIndExpLayout,
      LinearLayout dirIndIncLayout, ImageView imgEdit, ImageView imgGraph,
      ItemDashboarddataBinding includeBalanceSheet, ItemDashboarddataBinding includeBanStmt,
      ItemDashboarddataBinding includeDirIndExp, ItemDashboarddataBinding includeDirIndInc,
      ItemDashboarddataBinding includePay, ItemDashboarddataBinding includeProfLoss,
      ItemDashboarddataBinding includePur, ItemDashboarddataBinding includePurOrder,
      ItemDashboarddataBinding includeRec, ItemDashboarddataBinding includeSale,
      ItemDashboarddataBinding includeSaleOrder, LinearLayout pOLayout, LinearLayout payLayout,
      LinearLayout prfLossLayout, LinearLayout purLayout, LinearLayout recLayout,
      SwipeRefreshLayout refresh, LinearLayout sOLayout, LinearLayout saleLayout,
      ShimmerFrameLayout shimmerViewContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balShtLayout = balShtLayout;
    this.banStmtLayout = banStmtLayout;
    this.dirIndExpLayout = dirIndExpLayout;
    this.dirIndIncLayout = dirIndIncLayout;
    this.imgEdit = imgEdit;
    this.imgGraph = imgGraph;
    this.includeBalanceSheet = includeBalanceSheet;
    // Registering each include as contained ties it to this binding, so a rebind the child
    // requests is passed up to this one; every include* field gets this call right after
    // assignment, while plain views need none.
    setContainedBinding(this.includeBalanceSheet);
    this.includeBanStmt = includeBanStmt;
    setContainedBinding(this.includeBanStmt);
    this.includeDirIndExp = includeDirIndExp;
    setContainedBinding(this.includeDirIndExp);
    this.includeDirIndInc = includeDirIndInc;
    setContainedBinding(this.includeDirIndInc);
    this.includePay = includePay;
    setContainedBinding(this.includePay);
    this.includeProfLoss = includeProfLoss;
    setContainedBinding(this.includeProfLoss);
    this.includePur = includePur;
    setContainedBinding(this.includePur);
    this.includePurOrder = includePurOrder;
    setContainedBinding(this.includePurOrder);
    this.includeRec = includeRec;
    setContainedBinding(this.includeRec);
    this.includeSale = includeSale;
    setContainedBinding(this.includeSale);
    this.includeSaleOrder = includeSaleOrder;
    setContainedBinding(this.includeSaleOrder);
    this.pOLayout = pOLayout;
    this.payLayout = payLayout;
    this.prfLossLayout = prfLossLayout;
    this.purLayout = purLayout;
    this.recLayout = recLayout;
    this.refresh = refresh;
    this.sOLayout = sOLayout;
    this.saleLayout = saleLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a custom component needs the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the activity_reports layout; with attachToRoot true the tree is added to root, and
    // with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityReportsBinding>inflateInternal(inflater, R.layout.activity_reports, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached tree, so the caller must add it to a
    // parent or set it as content.
    return ViewDataBinding.<ActivityReportsBinding>inflateInternal(inflater, R.layout.activity_reports, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_reports, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind is keyed by the layout, so view should be the root of an activity_reports
    // tree; the result is cast to this type.
    return (ActivityReportsBinding)bind(bindingComponent, view, R.layout.activity_reports);
  }
}
