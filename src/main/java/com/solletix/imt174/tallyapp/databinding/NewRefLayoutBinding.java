/*
 * Typed holder for four views of new_ref_layout: a total text, a container, a RecyclerView and a
 * party text. It also provides static factories to inflate that layout or wrap an existing view.
 * Overloads without a component use DataBindingUtil's default one and delegate to deprecated
 * variants, which ask ViewDataBinding to build the binding for R.layout.new_ref_layout.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.imt174.tallyapp.R;

public abstract class NewRefLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView grossAmt;

  @NonNull
  public final LinearLayout layoutStock;

  @NonNull
  public final RecyclerView recyclerViewInv;

  @NonNull
  public final TextView txtParty;

  /**
   * Each view argument is stored in the final field of the same name. grossAmt and txtParty are
   * both TextView, so callers must keep them in this order.
   */
  protected NewRefLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView grossAmt, LinearLayout layoutStock, RecyclerView recyclerViewInv,
      TextView txtParty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grossAmt = grossAmt;
    this.layoutStock = layoutStock;
    this.recyclerViewInv = recyclerViewInv;
    this.txtParty = txtParty;
  }

  /**
   * When attachToRoot is false, root may still be given to size the inflated view, and the view is
   * not added to it.
   */
  @NonNull
  public static NewRefLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewRefLayoutBinding>inflateInternal(inflater, R.layout.new_ref_layout, root, attachToRoot, component);
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static NewRefLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRefLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewRefLayoutBinding>inflateInternal(inflater, R.layout.new_ref_layout, null, false, component);
  }

  /**
   * The view must come from new_ref_layout. The two-argument form casts the binding that
   * ViewDataBinding returns for that layout id.
   */
  public static NewRefLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRefLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewRefLayoutBinding)bind(component, view, R.layout.new_ref_layout);
  }
}
