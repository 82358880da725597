/*
 * Typed holder for the three views of item_dashboarddata (a CardView and two text views), with
 * static factories that inflate that layout or bind to an existing view. Factories without a
 * component argument forward to deprecated twins using DataBindingUtil's default component, and
 * those twins pass the layout id to ViewDataBinding.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ItemDashboarddataBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtType;

  /**
   * The fields are final and assigned once. The concrete subclass supplies its root view as card,
   * so card is the outermost view of the item.
   */
  protected ItemDashboarddataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView txtAmount, TextView txtType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.txtAmount = txtAmount;
    this.txtType = txtType;
  }

  /**
   * attachToRoot true adds the item to root at once. A list adapter usually passes the parent with
   * false and lets the list attach the item itself.
   */
  @NonNull
  public static ItemDashboarddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboarddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDashboarddataBinding>inflateInternal(inflater, R.layout.item_dashboarddata, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboarddataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from the layout's root are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboarddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDashboarddataBinding>inflateInternal(inflater, R.layout.item_dashboarddata, null, false, component);
  }

  /**
   * Expects a view inflated from item_dashboarddata. The two-argument form casts whatever binding
   * ViewDataBinding returns for that layout id.
   */
  public static ItemDashboarddataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboarddataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDashboarddataBinding)bind(component, view, R.layout.item_dashboarddata);
  }
}
