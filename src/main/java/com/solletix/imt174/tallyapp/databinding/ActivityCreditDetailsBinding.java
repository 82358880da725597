/*
 * Binds layout activity_credit_details, whose one exposed member is the binding of an included
 * party_bill_details_layout held in a final field. The inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, and bind attaches to an already inflated tree. Overloads
 * lacking a component take DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityCreditDetailsBinding extends ViewDataBinding {
  @NonNull
  public final PartyBillDetailsLayoutBinding includeCreditBill;

  protected ActivityCreditDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartyBillDetailsLayoutBinding includeCreditBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCreditBill = includeCreditBill;
    // Links the included binding to this one so its rebind requests are forwarded here.
    setContainedBinding(this.includeCreditBill);
  }

  @NonNull
  public static ActivityCreditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets a caller inflate into an existing parent, for example inside a
    // fragment's onCreateView with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditDetailsBinding>inflateInternal(inflater, R.layout.activity_credit_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditDetailsBinding>inflateInternal(inflater, R.layout.activity_credit_details, null, false, component);
  }

  public static ActivityCreditDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind to this type; the view must be the root of a tree inflated
    // from activity_credit_details.
    return (ActivityCreditDetailsBinding)bind(component, view, R.layout.activity_credit_details);
  }
}
