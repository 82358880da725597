/*
 * Gives typed access for layout activity_credit_note, whose only exposed member is the binding of
 * an included party_details_layout, assigned once by the subclass constructor. Inflating goes
 * through ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view tree
 * already built from it. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityCreditNoteBinding extends ViewDataBinding {
  @NonNull
  public final PartyDetailsLayoutBinding includeCreditNote;

  protected ActivityCreditNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartyDetailsLayoutBinding includeCreditNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCreditNote = includeCreditNote;
    // Registers the included binding as contained, so its rebind requests are forwarded to this
    // outer binding.
    setContainedBinding(this.includeCreditNote);
  }

  @NonNull
  public static ActivityCreditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditNoteBinding>inflateInternal(inflater, R.layout.activity_credit_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result stays detached until the caller adds it, for
    // example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityCreditNoteBinding>inflateInternal(inflater, R.layout.activity_credit_note, null, false, component);
  }

  public static ActivityCreditNoteBinding bind(@NonNull View view) {
    // The view passed must be the root of a tree inflated from activity_credit_note.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreditNoteBinding)bind(component, view, R.layout.activity_credit_note);
  }
}
