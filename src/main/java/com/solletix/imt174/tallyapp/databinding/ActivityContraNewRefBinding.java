/*
 * Gives typed access to the views of layout activity_contra_new_ref: the binding of an included
 * new_ref_layout, a LinearLayout and a Toolbar, held in final fields the subclass constructor
 * fills. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * bind attaches to a view tree already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityContraNewRefBinding extends ViewDataBinding {
  @NonNull
  public final NewRefLayoutBinding includeContraNewRefDetails;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityContraNewRefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewRefLayoutBinding includeContraNewRefDetails, LinearLayout linearLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeContraNewRefDetails = includeContraNewRefDetails;
    // Registers the included binding as contained by this one, so a rebind it requests is
    // forwarded to this outer binding.
    setContainedBinding(this.includeContraNewRefDetails);
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityContraNewRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContraNewRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContraNewRefBinding>inflateInternal(inflater, R.layout.activity_contra_new_ref, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContraNewRefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContraNewRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is not attached anywhere, so the caller
    // must place it, for example with setContentView.
    return ViewDataBinding.<ActivityContraNewRefBinding>inflateInternal(inflater, R.layout.activity_contra_new_ref, null, false, component);
  }

  public static ActivityContraNewRefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContraNewRefBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContraNewRefBinding)bind(component, view, R.layout.activity_contra_new_ref);
  }
}
