/*
 * Declares the typed holder for the debit details screen. The only field is one included party
 * bill details binding. The inflate and bind overloads all resolve through
 * R.layout.activity_debit_details to the concrete subclass.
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

public abstract class ActivityDebitDetailsBinding extends ViewDataBinding {
  @NonNull
  public final PartyBillDetailsLayoutBinding includeDebitBill;

  /**
   * Takes one child binding and registers it with the parent so the child follows this binding's
   * lifecycle and rebinds.
   */
  protected ActivityDebitDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartyBillDetailsLayoutBinding includeDebitBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDebitBill = includeDebitBill;
    setContainedBinding(this.includeDebitBill);
  }

  @NonNull
  public static ActivityDebitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here, using the given component.
    return ViewDataBinding.<ActivityDebitDetailsBinding>inflateInternal(inflater, R.layout.activity_debit_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDebitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller attaches the returned root.
    return ViewDataBinding.<ActivityDebitDetailsBinding>inflateInternal(inflater, R.layout.activity_debit_details, null, false, component);
  }

  public static ActivityDebitDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebitDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of activity_debit_details.
    return (ActivityDebitDetailsBinding)bind(component, view, R.layout.activity_debit_details);
  }
}
