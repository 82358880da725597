/*
 * Exposes the activity_journal_new_ref layout as typed fields: a toolbar, the LinearLayout that
 * holds an included new_ref_layout, and the nested NewRefLayoutBinding for that include. The
 * static factories default the component through DataBindingUtil. They end in ViewDataBinding's
 * inflateInternal or bind with this layout id. The constructor links the nested binding to this
 * one, so the subclass can track it and run it together with its own bindings.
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

public abstract class ActivityJournalNewRefBinding extends ViewDataBinding {
    @NonNull
    public final NewRefLayoutBinding includeJournalNewRefDetails;

    @NonNull
    public final LinearLayout layoutInclude;

    @NonNull
    public final Toolbar toolbar;

    protected ActivityJournalNewRefBinding(Object _bindingComponent, View _root, int _localFieldCount, NewRefLayoutBinding includeJournalNewRefDetails, LinearLayout layoutInclude, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeJournalNewRefDetails = includeJournalNewRefDetails;
        // Makes this binding the container of the included one, so rebind requests from the nested
        // binding go through this binding.
        setContainedBinding(this.includeJournalNewRefDetails);
        this.layoutInclude = layoutInclude;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityJournalNewRefBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityJournalNewRefBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityJournalNewRefBinding>inflateInternal(inflater, R.layout.activity_journal_new_ref, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityJournalNewRefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityJournalNewRefBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false return a detached root.
        return ViewDataBinding.<ActivityJournalNewRefBinding>inflateInternal(inflater, R.layout.activity_journal_new_ref, null, false, component);
    }

    public static ActivityJournalNewRefBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalNewRefBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to be the root of an activity_journal_new_ref layout.
        return (ActivityJournalNewRefBinding)bind(component, view, R.layout.activity_journal_new_ref);
    }
}
