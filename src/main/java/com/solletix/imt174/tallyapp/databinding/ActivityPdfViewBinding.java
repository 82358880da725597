/*
 * Typed handle for the activity_pdf_view layout, exposing three views: a share ImageView, a
 * PDFView and a Toolbar. There is no include and no observed field, so the constructor only stores
 * the views. The short factories fill in DataBindingUtil's default component, and the deprecated
 * ones pass the activity_pdf_view layout id to ViewDataBinding.
 */
package com.solletix.imt174.tallyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityPdfViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final Toolbar toolbar;
    protected ActivityPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgShare
        , PDFView pdfView
        , Toolbar toolbar
    ) {
        // _localFieldCount is 0 here, since ActivityPdfViewBindingImpl observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgShare = imgShare;
        this.pdfView = pdfView;
        // Stored in parameter order: imgShare, pdfView, toolbar. This order differs from their
        // mapping slots 2, 3, 1.
        this.toolbar = toolbar;
    }


    @NonNull
    public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // root is required in this form. Use attachToRoot to choose whether the view is added to
        // it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The path every inflating overload takes, with the activity_pdf_view layout id.
        return androidx.databinding.ViewDataBinding.<ActivityPdfViewBinding>inflateInternal(inflater, com.solletix.imt174.tallyapp.R.layout.activity_pdf_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false, so the returned root view is detached.
        return androidx.databinding.ViewDataBinding.<ActivityPdfViewBinding>inflateInternal(inflater, com.solletix.imt174.tallyapp.R.layout.activity_pdf_view, null, false, component);
    }

    @NonNull
    public static ActivityPdfViewBinding bind(@NonNull View view) {
        // Wraps an already inflated activity_pdf_view tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPdfViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the generic lookup result to this type.
        return (ActivityPdfViewBinding) androidx.databinding.ViewDataBinding.<ActivityPdfViewBinding>bind(component, view, com.solletix.imt174.tallyapp.R.layout.activity_pdf_view);
    }
}
