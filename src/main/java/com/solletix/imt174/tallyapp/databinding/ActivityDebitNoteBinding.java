/*
 * Gives the debit note screen a typed handle on its single included party details layout, stored
 * in the includeDebitNote field. The static inflate and bind methods give the activity_debit_note
 * layout id to the data binding library, which builds the concrete subclass. Overloads that omit
 * the component argument pass DataBindingUtil.getDefaultComponent to the component-taking
 * versions.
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

public abstract class ActivityDebitNoteBinding extends ViewDataBinding {

    @NonNull
    public final PartyDetailsLayoutBinding includeDebitNote;

    protected ActivityDebitNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PartyDetailsLayoutBinding includeDebitNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeDebitNote = includeDebitNote;
        // Registers the include as a contained binding, so its rebind requests travel through this
        // binding instead of being scheduled separately.
        setContainedBinding(this.includeDebitNote);
    }

    @NonNull
    public static ActivityDebitNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so callers provide only the inflater, parent and attach
        // flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDebitNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_debit_note, attaching it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityDebitNoteBinding>inflateInternal(inflater, R.layout.activity_debit_note, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDebitNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDebitNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attach false, the tree is returned unattached for the caller to
        // install.
        return ViewDataBinding.<ActivityDebitNoteBinding>inflateInternal(inflater, R.layout.activity_debit_note, null, false, component);
    }

    public static ActivityDebitNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDebitNoteBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from this layout, using its
        // layout id.
        return (ActivityDebitNoteBinding)bind(component, view, R.layout.activity_debit_note);
    }
}
