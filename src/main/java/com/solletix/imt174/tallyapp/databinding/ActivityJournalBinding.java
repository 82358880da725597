/*
 * Gives typed access to the activity_journal layout, whose only field is the binding of its
 * included party_details_layout, and offers ways to obtain it. inflate builds the view tree
 * through ViewDataBinding.inflateInternal, bind wraps an existing one, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solletix.imt174.tallyapp.R;

public abstract class ActivityJournalBinding extends ViewDataBinding {
    public final PartyDetailsLayoutBinding includeJournal;

    /**
     * The subclass builds the included binding and hands it in here along with localFieldCount.
     */
    protected ActivityJournalBinding(Object object, View view, int localFieldCount,
            PartyDetailsLayoutBinding partyDetailsLayoutBinding) {
        super(object, view, localFieldCount);
        this.includeJournal = partyDetailsLayoutBinding;
        // Registers this binding as the container of the included one; the subclass then forwards
        // invalidation, lifecycle owner and execution to it.
        setContainedBinding(this.includeJournal);
    }

    public static ActivityJournalBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent, Object object) {
        // attachToParent true adds the root to viewGroup; false uses viewGroup only for layout
        // parameters.
        return (ActivityJournalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_journal, viewGroup, attachToParent, object);
    }

    public static ActivityJournalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalBinding inflate(LayoutInflater layoutInflater, Object object) {
        // Null parent and false: no parent layout parameters and no attachment.
        return (ActivityJournalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_journal, null, false, object);
    }

    public static ActivityJournalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityJournalBinding bind(View view, Object object) {
        // The layout id tells the library which binding to build; the cast expects this layout's
        // binding.
        return (ActivityJournalBinding) bind(object, view, R.layout.activity_journal);
    }
}
