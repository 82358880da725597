/*
 * Gives the contact screen typed references to its views: six clickable LinearLayout rows, the
 * TextViews inside them and a Toolbar. The constructor sets each of these final fields once.
 * Callers get an instance through the static inflate or bind methods, which pass the
 * activity_contact_us layout id to the data binding library. The library builds a concrete
 * subclass that finds each view and hands it to the protected constructor. Every overload without
 * a component argument supplies DataBindingUtil.getDefaultComponent and delegates, so the
 * component-taking versions hold the real inflate and bind calls.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityContactUsBinding extends ViewDataBinding {

    /**
     * Every view field is final and marked non-null, so the concrete subclass must supply a view
     * for each one when it is constructed.
     */
    @NonNull
    public final LinearLayout clickMailAdm;
    @NonNull
    public final LinearLayout clickMailSup;
    @NonNull
    public final LinearLayout clickMobAdm;
    @NonNull
    public final LinearLayout clickMobSub;
    @NonNull
    public final LinearLayout clickPhnAdm;
    @NonNull
    public final LinearLayout clickWeb;
    @NonNull
    public final TextView mailAdm;
    @NonNull
    public final TextView mailSup;
    @NonNull
    public final TextView mobAdm;
    @NonNull
    public final TextView mobSup;
    @NonNull
    public final TextView phnAdm;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView web;

    /**
     * Takes the views in the order the fields are declared. Several arguments share a type, so a
     * subclass that swapped two of them would still compile but wire the wrong view.
     */
    protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout clickMailAdm,
        LinearLayout clickMailSup,
        LinearLayout clickMobAdm,
        LinearLayout clickMobSub,
        LinearLayout clickPhnAdm,
        LinearLayout clickWeb,
        TextView mailAdm,
        TextView mailSup,
        TextView mobAdm,
        TextView mobSup,
        TextView phnAdm,
        Toolbar toolbar,
        TextView web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickMailAdm = clickMailAdm;
        this.clickMailSup = clickMailSup;
        this.clickMobAdm = clickMobAdm;
        this.clickMobSub = clickMobSub;
        this.clickPhnAdm = clickPhnAdm;
        this.clickWeb = clickWeb;
        this.mailAdm = mailAdm;
        this.mailSup = mailSup;
        this.mobAdm = mobAdm;
        this.mobSup = mobSup;
        this.phnAdm = phnAdm;
        this.toolbar = toolbar;
        this.web = web;
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, so callers need only the inflater, parent and
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_contact_us into root, attaching it only when
        // attachToRoot is true, and returns the binding created for that layout as this type.
        return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree comes back detached, ready for the
        // caller to place, for example with setContentView.
        return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
    }

    public static ActivityContactUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the layout id to find or create the binding for a view that already holds this
        // layout.
        return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
    }
}
