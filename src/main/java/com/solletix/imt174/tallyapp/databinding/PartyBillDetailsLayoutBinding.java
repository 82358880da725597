/*
 * Typed holder for the party_bill_details_layout screen: a toolbar, a share image, a total-amount
 * text and a RecyclerView for the bill rows. Static factories either inflate the layout or bind a
 * view already inflated from it. Overloads without a component forward to deprecated ones with
 * DataBindingUtil's default component, and those pass the layout id to ViewDataBinding, which
 * returns the concrete binding.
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

public abstract class PartyBillDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RecyclerView recyclerViewBill;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTotalAmtBill;

  /**
   * All four view parameters have different types, so the argument order is checked by the
   * compiler. The fields are assigned once and never change.
   */
  protected PartyBillDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgShare, RecyclerView recyclerViewBill, Toolbar toolbar,
      TextView txtTotalAmtBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShare = imgShare;
    this.recyclerViewBill = recyclerViewBill;
    this.toolbar = toolbar;
    this.txtTotalAmtBill = txtTotalAmtBill;
  }

  /**
   * Passing a parent with attachToRoot false lets the parent's layout parameters apply without
   * adding the view. Passing true adds it immediately.
   */
  @NonNull
  public static PartyBillDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyBillDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartyBillDetailsLayoutBinding>inflateInternal(inflater, R.layout.party_bill_details_layout, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the returned root view is detached until the caller places it, for example
   * through setContentView.
   */
  @NonNull
  public static PartyBillDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyBillDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartyBillDetailsLayoutBinding>inflateInternal(inflater, R.layout.party_bill_details_layout, null, false, component);
  }

  /**
   * The view must have been inflated from party_bill_details_layout. The two-argument form casts
   * the result of ViewDataBinding.bind for that id.
   */
  public static PartyBillDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyBillDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartyBillDetailsLayoutBinding)bind(component, view, R.layout.party_bill_details_layout);
  }
}
