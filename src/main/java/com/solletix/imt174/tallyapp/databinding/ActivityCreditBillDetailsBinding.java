/*
 * Exposes the single view reference of layout activity_credit_bill_details: the binding of its
 * included party_bill_invoice_layout, set once by the subclass constructor. The inflate overloads
 * all end in ViewDataBinding.inflateInternal with that layout id, and bind wraps a view tree
 * already inflated from it. DataBindingUtil.getDefaultComponent() is used when no component is
 * given.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityCreditBillDetailsBinding extends ViewDataBinding {
  @NonNull
  public final PartyBillInvoiceLayoutBinding includeCreditBillDetails;

  protected ActivityCreditBillDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartyBillInvoiceLayoutBinding includeCreditBillDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCreditBillDetails = includeCreditBillDetails;
    // Makes the included binding report its rebind requests to this outer binding rather than
    // scheduling them itself.
    setContainedBinding(this.includeCreditBillDetails);
  }

  @NonNull
  public static ActivityCreditBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree comes back
    // unattached.
    return ViewDataBinding.<ActivityCreditBillDetailsBinding>inflateInternal(inflater, R.layout.activity_credit_bill_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditBillDetailsBinding>inflateInternal(inflater, R.layout.activity_credit_bill_details, null, false, component);
  }

  public static ActivityCreditBillDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditBillDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_credit_bill_details.
    return (ActivityCreditBillDetailsBinding)bind(component, view, R.layout.activity_credit_bill_details);
  }
}
