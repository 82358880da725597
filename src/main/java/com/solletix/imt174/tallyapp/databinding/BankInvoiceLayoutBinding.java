/*
 * Holds typed references to the nine views of the bank_invoice_layout screen and offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Each
 * entry point without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil's default component. Those twins hand the layout id to ViewDataBinding, which
 * builds the concrete binding for that id. The view fields are final and set once in the
 * constructor, so callers read them directly after inflation.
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

public abstract class BankInvoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView grossAmt;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout layoutStock;

  @NonNull
  public final TextView narration;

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
   * Subclasses pass views already found in the inflated tree, and each parameter is assigned to
   * the field of the same name. Four parameters share the TextView type, so if two arguments were
   * swapped the code would still compile, but fields such as txtDate and txtRef would then point
   * at the wrong views.
   */
  protected BankInvoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView grossAmt, ImageView imgShare, LinearLayout layoutStock, TextView narration,
      RecyclerView recyclerViewInv, Toolbar toolbar, TextView txtDate, TextView txtParty,
      TextView txtRef) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grossAmt = grossAmt;
    this.imgShare = imgShare;
    this.layoutStock = layoutStock;
    this.narration = narration;
    this.recyclerViewInv = recyclerViewInv;
    this.toolbar = toolbar;
    this.txtDate = txtDate;
    this.txtParty = txtParty;
    this.txtRef = txtRef;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static BankInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankInvoiceLayoutBinding>inflateInternal(inflater, R.layout.bank_invoice_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the binding's root view to a hierarchy itself;
   * this matches passing null and false to the three-argument form.
   */
  @NonNull
  public static BankInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankInvoiceLayoutBinding>inflateInternal(inflater, R.layout.bank_invoice_layout, null, false, component);
  }

  /**
   * Use this for a view already inflated from bank_invoice_layout. The cast in the two-argument
   * form assumes that ViewDataBinding returns a binding of this type for that layout id.
   */
  public static BankInvoiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankInvoiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BankInvoiceLayoutBinding)bind(component, view, R.layout.bank_invoice_layout);
  }
}
