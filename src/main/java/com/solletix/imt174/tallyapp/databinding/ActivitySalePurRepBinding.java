/*
 * Declares typed references to the views of the activity_sale_pur_rep layout: a toolbar, an image
 * view, a RecyclerView, three LinearLayouts and five text views, with static inflate and bind
 * entry points. The protected constructor only stores the views it is given. Concrete instances
 * come from ViewDataBinding.inflateInternal and the base bind for that layout. Overloads without a
 * component argument use the default from DataBindingUtil.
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

public abstract class ActivitySalePurRepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGraph;

  @NonNull
  public final RecyclerView recyclerViewCash;

  @NonNull
  public final LinearLayout saleAcc;

  @NonNull
  public final LinearLayout tabTillDate;

  @NonNull
  public final LinearLayout tabToday;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCmp;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTdy;

  @NonNull
  public final TextView txtTill;

  @NonNull
  public final TextView txtTotCash;

  /**
   * No included bindings are declared, so no argument needs setContainedBinding and every view is
   * stored directly.
   */
  protected ActivitySalePurRepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGraph, RecyclerView recyclerViewCash, LinearLayout saleAcc,
      LinearLayout tabTillDate, LinearLayout tabToday, Toolbar toolbar, TextView txtCmp,
      TextView txtName, TextView txtTdy, TextView txtTill, TextView txtTotCash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGraph = imgGraph;
    this.recyclerViewCash = recyclerViewCash;
    this.saleAcc = saleAcc;
    this.tabTillDate = tabTillDate;
    this.tabToday = tabToday;
    this.toolbar = toolbar;
    this.txtCmp = txtCmp;
    this.txtName = txtName;
    this.txtTdy = txtTdy;
    this.txtTill = txtTill;
    this.txtTotCash = txtTotCash;
  }

  @NonNull
  public static ActivitySalePurRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalePurRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySalePurRepBinding>inflateInternal(inflater, R.layout.activity_sale_pur_rep, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySalePurRepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalePurRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller must add the returned tree to a hierarchy.
    return ViewDataBinding.<ActivitySalePurRepBinding>inflateInternal(inflater, R.layout.activity_sale_pur_rep, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySalePurRepBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_sale_pur_rep, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalePurRepBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base lookup is keyed by the layout, so view should be the root of an
    // activity_sale_pur_rep tree; the result is cast to this type.
    return (ActivitySalePurRepBinding)bind(bindingComponent, view, R.layout.activity_sale_pur_rep);
  }
}
