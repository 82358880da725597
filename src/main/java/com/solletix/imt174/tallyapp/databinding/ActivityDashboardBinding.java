/*
 * Declares the typed view holder for the dashboard screen layout. Each public field is one view or
 * nested include binding taken from that layout, and the constructor stores them all and registers
 * the included bindings as children. The static inflate and bind methods are the only entry
 * points. They either inflate R.layout.activity_dashboard or wrap an already inflated view, then
 * return the concrete subclass that the data binding runtime builds for that layout. Callers keep
 * the returned instance and reach views through its fields instead of calling findViewById.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solletix.imt174.tallyapp.R;

/**
 * Abstract because the runtime supplies the concrete class. Callers should depend on this type,
 * not on the implementation.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contraLayout;

  @NonNull
  public final LinearLayout creditLayout;

  @NonNull
  public final LinearLayout debitLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView imgEdit;

  /**
   * Eight fields share the ItemDashboarddataBinding type, one per dashboard section (contra,
   * credit note, debit note, journal, payment, purchase, receipt, sale). Each wraps its own
   * inflated copy of that item layout, so changing one never touches another.
   */
  @NonNull
  public final ItemDashboarddataBinding includeContra;

  @NonNull
  public final ItemDashboarddataBinding includeCreditNote;

  @NonNull
  public final ItemDashboarddataBinding includeDebitNote;

  @NonNull
  public final ItemDashboarddataBinding includeJournal;

  /**
   * Unlike the section includes, this one holds a StateEmptyBinding.
   */
  @NonNull
  public final StateEmptyBinding includeLayout;

  @NonNull
  public final ItemDashboarddataBinding includePayment;

  @NonNull
  public final ItemDashboarddataBinding includePurchase;

  @NonNull
  public final ItemDashboarddataBinding includeReceipt;

  @NonNull
  public final ItemDashboarddataBinding includeSale;

  @NonNull
  public final LinearLayout journalLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout purLayout;

  @NonNull
  public final LinearLayout recLayout;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout saleLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDateFrmTo;

  /**
   * Views arrive in alphabetical field order, not layout order, so a caller must match positions
   * exactly. The _localFieldCount argument tells the base class how many observable slots to
   * reserve.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contraLayout, LinearLayout creditLayout, LinearLayout debitLayout,
      LinearLayout errorLayout, ImageView imgDate, ImageView imgEdit,
      ItemDashboarddataBinding includeContra, ItemDashboarddataBinding includeCreditNote,
      ItemDashboarddataBinding includeDebitNote, ItemDashboarddataBinding includeJournal,
      StateEmptyBinding includeLayout, ItemDashboarddataBinding includePayment,
      ItemDashboarddataBinding includePurchase, ItemDashboarddataBinding includeReceipt,
      ItemDashboarddataBinding includeSale, LinearLayout journalLayout, LinearLayout payLayout,
      LinearLayout purLayout, LinearLayout recLayout, SwipeRefreshLayout refresh,
      LinearLayout saleLayout, ShimmerFrameLayout shimmerViewContainer, Toolbar toolbar,
      TextView txtDateFrmTo) {
    // The base class must be set up before setContainedBinding runs, because that call records the
    // child on this parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.contraLayout = contraLayout;
    this.creditLayout = creditLayout;
    this.debitLayout = debitLayout;
    this.errorLayout = errorLayout;
    this.imgDate = imgDate;
    this.imgEdit = imgEdit;
    this.includeContra = includeContra;
    // Registering each include as a contained binding lets the parent pass lifecycle owner and
    // pending-binding checks down to it. An include left unregistered here would not follow the
    // parent.
    setContainedBinding(this.includeContra);
    this.includeCreditNote = includeCreditNote;
    setContainedBinding(this.includeCreditNote);
    this.includeDebitNote = includeDebitNote;
    setContainedBinding(this.includeDebitNote);
    this.includeJournal = includeJournal;
    setContainedBinding(this.includeJournal);
    this.includeLayout = includeLayout;
    setContainedBinding(this.includeLayout);
    this.includePayment = includePayment;
    setContainedBinding(this.includePayment);
    this.includePurchase = includePurchase;
    setContainedBinding(this.includePurchase);
    this.includeReceipt = includeReceipt;
    setContainedBinding(this.includeReceipt);
    this.includeSale = includeSale;
    setContainedBinding(this.includeSale);
    this.journalLayout = journalLayout;
    this.payLayout = payLayout;
    this.purLayout = purLayout;
    this.recLayout = recLayout;
    this.refresh = refresh;
    this.saleLayout = saleLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.txtDateFrmTo = txtDateFrmTo;
  }

  /**
   * Uses the process default component, so custom binding adapters set globally still apply. When
   * attachToRoot is true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path that takes a parent ends here. inflateInternal inflates activity_dashboard
   * and returns its binding, cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a window or
   * container, for example through setContentView.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so layout params from a parent are not applied at inflate
   * time.
   */
  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere. The view must be the root of
   * activity_dashboard.
   */
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind checks the view against the layout id. The cast assumes that lookup returns a
    // binding for this layout.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
