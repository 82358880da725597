/*
 * Typed holder for the party_bill_invoice_layout screen: a toolbar, a share image, party,
 * reference and date texts, a container, two RecyclerViews and a gross-amount text. Static
 * factories inflate the layout or wrap an existing view from it. Component-less overloads forward
 * to deprecated twins with DataBindingUtil's default component. Those twins give
 * R.layout.party_bill_invoice_layout to ViewDataBinding, which creates and returns the concrete
 * binding for that id.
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

public abstract class PartyBillInvoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView grossAmt;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout layoutStock;

  @NonNull
  public final RecyclerView recyclerViewAcc;

  @NonNull
  public final RecyclerView recyclerViewInv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtParty;

  @NonNull
  public final TextView txtRef;

  /**
   * Arguments are assigned to the fields of the same name. recyclerViewAcc and recyclerViewInv are
   * both RecyclerView, and four arguments are TextView, so a swap between same-typed arguments
   * would compile and silently connect the wrong list or text.
   */
  protected PartyBillInvoiceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView grossAmt, ImageView imgShare, LinearLayout layoutStock,
      RecyclerView recyclerViewAcc, RecyclerView recyclerViewInv, Toolbar toolbar, TextView txtDate,
      TextView txtParty, TextView txtRef) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grossAmt = grossAmt;
    this.imgShare = imgShare;
    this.layoutStock = layoutStock;
    this.recyclerViewAcc = recyclerViewAcc;
    this.recyclerViewInv = recyclerViewInv;
    this.toolbar = toolbar;
    this.txtDate = txtDate;
    this.txtParty = txtParty;
    this.txtRef = txtRef;
  }

  /**
   * attachToRoot true inserts the inflated layout into root. false uses root, if not null, only
   * for layout parameters.
   */
  @NonNull
  public static PartyBillInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyBillInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartyBillInvoiceLayoutBinding>inflateInternal(inflater, R.layout.party_bill_invoice_layout, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null parent and false, so the caller must attach the
   * root view.
   */
  @NonNull
  public static PartyBillInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyBillInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartyBillInvoiceLayoutBinding>inflateInternal(inflater, R.layout.party_bill_invoice_layout, null, false, component);
  }

  /**
   * Only for a view inflated from party_bill_invoice_layout. The two-argument form casts the
   * binding returned for that layout id to this type.
   */
  public static PartyBillInvoiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyBillInvoiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartyBillInvoiceLayoutBinding)bind(component, view, R.layout.party_bill_invoice_layout);
  }
}
