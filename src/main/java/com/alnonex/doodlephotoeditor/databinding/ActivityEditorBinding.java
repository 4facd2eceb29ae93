/*
 * Holds typed references to the sixteen ID-bearing views of the activity_editor layout and offers
 * static factories that produce a binding for that layout. The inflate overloads give the layout
 * resource to DataBindingUtil, which either attaches the result to a given parent or inflates it
 * detached. The bind overloads wrap a view that is already inflated. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to the sibling that
 * takes one. The constructor is protected and the class abstract, so instances come from a
 * concrete subclass that resolves the views and passes them in.
 */
package com.alnonex.doodlephotoeditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.customview.CustomTextView;
import com.xiaopo.flying.sticker.StickerView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class ActivityEditorBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final GPUImageView ivGpuImage;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final AppCompatImageView ivSave;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final StickerView layoutClipArt;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final RelativeLayout layoutResize;

    @NonNull
    public final RecyclerView recyclerClipArt;

    @NonNull
    public final RecyclerView recyclerViewAdjust;

    @NonNull
    public final RecyclerView recyclerViewCategory;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Receives views the caller has already looked up. localFieldCount is the number of observable
     * fields the binding tracks and is passed straight to ViewDataBinding.
     */
    protected ActivityEditorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout adLayout
            , FrameLayout frameLayout
            , AppCompatImageView ivClose
            , GPUImageView ivGpuImage
            , ImageView ivImage
            , AppCompatImageView ivSave
            , LinearLayout layout
            , StickerView layoutClipArt
            , RelativeLayout layoutHeader
            , RelativeLayout layoutMain
            , RelativeLayout layoutResize
            , RecyclerView recyclerClipArt
            , RecyclerView recyclerViewAdjust
            , RecyclerView recyclerViewCategory
            , SeekBar seekBar
            , CustomTextView tvTitle
    ) {
        // Java requires the super call first. Each final view field is then assigned once and
        // never reassigned, so a view swapped into the hierarchy later is not reflected here.
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.frameLayout = frameLayout;
        this.ivClose = ivClose;
        this.ivGpuImage = ivGpuImage;
        this.ivImage = ivImage;
        this.ivSave = ivSave;
        this.layout = layout;
        this.layoutClipArt = layoutClipArt;
        this.layoutHeader = layoutHeader;
        this.layoutMain = layoutMain;
        this.layoutResize = layoutResize;
        this.recyclerClipArt = recyclerClipArt;
        this.recyclerViewAdjust = recyclerViewAdjust;
        this.recyclerViewCategory = recyclerViewCategory;
        this.seekBar = seekBar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component, which is null unless one was installed through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With false and a non-null
        // root, root only supplies layout params. With a null root, nothing is attached.
        return (ActivityEditorBinding) DataBindingUtil.<ActivityEditorBinding>inflate(inflater, R.layout.activity_editor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component lookup as the three-argument overload, but the result is always
        // inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false inflates the layout detached, so its root gets no layout
        // params from a parent and must be added by the caller.
        return (ActivityEditorBinding) DataBindingUtil.<ActivityEditorBinding>inflate(inflater, R.layout.activity_editor, null, false, bindingComponent);
    }

    public static ActivityEditorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets data binding pick the binding class for activity_editor. The view is
        // expected to be the root of a hierarchy inflated from that layout.
        return (ActivityEditorBinding) bind(bindingComponent, view, R.layout.activity_editor);
    }
}
