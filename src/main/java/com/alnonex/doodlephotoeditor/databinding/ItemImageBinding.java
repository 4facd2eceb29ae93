/*
 * Gives typed access to the ImageView and root LinearLayout of the item_image layout, along with
 * its imageUri variable. Every inflate overload and both bind methods pass the item_image layout
 * id to the data binding runtime and cast the result to this type. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setImageUri.
 */
package com.alnonex.doodlephotoeditor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnonex.doodlephotoeditor.R;

/**
 * Typed handle for R.layout.item_image: the ImageView and its root layoutImage plus an imageUri
 * variable. The subclass decides what setting the variable does.
 */
public abstract class ItemImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout layoutImage;
    /**
     * Backing value for getImageUri. Nothing in this class writes it, so it reads null until a
     * subclass stores a value.
     */
    @Bindable
    protected String mImageUri;

    /**
     * localFieldCount goes straight to ViewDataBinding. The two views come from the inflated
     * layout and stay fixed for the binding's life.
     */
    protected ItemImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivImage, LinearLayout layoutImage) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.layoutImage = layoutImage;
    }

    @Nullable
    public String getImageUri() {
        return mImageUri;
    }

    public abstract void setImageUri(@Nullable String imageUri);

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot is passed through unchanged, so when it is true and a root is given, the
        // inflated views are added to that root at once.
        return (ItemImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Works like the root form with root null and attachToRoot false, so the caller must add
        // the returned binding's root view itself.
        return (ItemImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_image, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an item_image layout; the cast relies on that layout's
     * binding being this type.
     */
    public static ItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The component goes first here, the reverse of this method's own parameter order, because
        // that is the order ViewDataBinding.bind takes.
        return (ItemImageBinding)bind(bindingComponent, view, R.layout.item_image);
    }
}
