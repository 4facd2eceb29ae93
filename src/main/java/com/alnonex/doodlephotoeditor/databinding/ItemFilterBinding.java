/*
 * Exposes the one image view of the item_filter layout and static factories that inflate or bind
 * that layout through DataBindingUtil. The binding declares no variables, so callers work with
 * ivGpuImage directly. Overloads without a component forward with the default component, and
 * overloads without a parent inflate detached.
 */
package com.alnonex.doodlephotoeditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnonex.doodlephotoeditor.R;

public abstract class ItemFilterBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the mapped view array and never reassigned.
     */
    @NonNull
    public final ImageView ivGpuImage;

    protected ItemFilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivGpuImage) {
        super(bindingComponent, root, localFieldCount);
        this.ivGpuImage = ivGpuImage;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot set to false: the caller attaches the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_filter, null, false, bindingComponent);
    }
    public static ItemFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFilterBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated item_filter view tree.
        return (ItemFilterBinding)bind(bindingComponent, view, R.layout.item_filter);
    }
}
