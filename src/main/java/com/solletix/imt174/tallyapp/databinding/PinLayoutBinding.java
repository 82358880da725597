/*
 * Typed access to pin_layout: a prompt TextView, an IndicatorDots row and a PinLockView from the
 * pinlockview library. The constructor just keeps the views a subclass passes in. The inflate and
 * bind helpers hand the layout id to ViewDataBinding, which returns the concrete class mapped to
 * it.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.solletix.imt174.tallyapp.R;

public abstract class PinLayoutBinding extends ViewDataBinding {

    @NonNull
    public final IndicatorDots indicatorDots;
    @NonNull
    public final PinLockView pinLockView;
    @NonNull
    public final TextView textPin;

    /**
     * The parameter order is indicatorDots, pinLockView, textPin, and a subclass must cast its
     * slots in that same order.
     */
    protected PinLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IndicatorDots indicatorDots, PinLockView pinLockView, TextView textPin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorDots = indicatorDots;
        this.pinLockView = pinLockView;
        this.textPin = textPin;
    }

    @NonNull
    public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the DataBindingUtil default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PinLayoutBinding>inflateInternal(inflater, R.layout.pin_layout, root, attachToRoot, component);
    }

    @NonNull
    public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and sets attachToRoot to false, so the caller must add the root to a
        // container.
        return ViewDataBinding.<PinLayoutBinding>inflateInternal(inflater, R.layout.pin_layout, null, false, component);
    }

    public static PinLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PinLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from pin_layout, because the layout id selects
        // the concrete binding.
        return (PinLayoutBinding)bind(component, view, R.layout.pin_layout);
    }

}
