/*
 * Declares the typed holder for the debit bill details screen. The layout carries only one
 * included party bill invoice layout, so the class exposes just that child binding. The static
 * inflate and bind overloads all lead to inflateInternal or the base bind with
 * R.layout.activity_debit_bill_details.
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

/**
 * Abstract, because the concrete subclass is created by the binding runtime for this layout.
 */
public abstract class ActivityDebitBillDetailsBinding extends ViewDataBinding {
  @NonNull
  public final PartyBillInvoiceLayoutBinding includeDebitBillDetails;

  /**
   * Registering the include right after storing it makes the parent carry lifecycle and
   * pending-binding checks through to it.
   */
  protected ActivityDebitBillDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartyBillInvoiceLayoutBinding includeDebitBillDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDebitBillDetails = includeDebitBillDetails;
    setContainedBinding(this.includeDebitBillDetails);
  }

  @NonNull
  public static ActivityDebitBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebitBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here. When attachToRoot is true the tree is added to root.
    return ViewDataBinding.<ActivityDebitBillDetailsBinding>inflateInternal(inflater, R.layout.activity_debit_bill_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDebitBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebitBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityDebitBillDetailsBinding>inflateInternal(inflater, R.layout.activity_debit_bill_details, null, false, component);
  }

  public static ActivityDebitBillDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebitBillDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_debit_bill_details for the base lookup to give this
    // type.
    return (ActivityDebitBillDetailsBinding)bind(component, view, R.layout.activity_debit_bill_details);
  }
}
