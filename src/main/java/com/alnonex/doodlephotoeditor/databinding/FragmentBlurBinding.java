/*
 * Gives typed, non-null handles to the blur screen's close and save buttons and its image view,
 * plus inflate and bind helpers for that layout. Each overload without a DataBindingComponent
 * fills in the default component and delegates to its full overload. The full overload goes
 * through DataBindingUtil for R.layout.fragment_blur and casts the result to this type.
 */
package com.alnonex.doodlephotoeditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnonex.doodlephotoeditor.R;

/**
 * Typed view handles for R.layout.fragment_blur, with no variables.
 */
public abstract class FragmentBlurBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final AppCompatImageView ivSave;

    /**
     * Only a subclass calls this, passing the views it found in the layout.
     */
    protected FragmentBlurBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppCompatImageView ivClose, ImageView ivImage, AppCompatImageView ivSave) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.ivSave = ivSave;
    }

    @NonNull
    public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root, which also supplies its
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on fragment_blur's binding being a FragmentBlurBinding.
        return (FragmentBlurBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_blur, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent given, the top view's layout_ attributes stay unresolved until it is
        // added somewhere.
        return (FragmentBlurBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_blur, null, false, bindingComponent);
    }
    public static FragmentBlurBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBlurBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a fragment_blur layout, or the cast fails.
        return (FragmentBlurBinding)bind(bindingComponent, view, R.layout.fragment_blur);
    }
}
