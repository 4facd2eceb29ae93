/*
 * Concrete binding for activity_editor that resolves all the layout's views in one pass over the
 * inflated hierarchy and hands them to the abstract parent's constructor. A static table maps each
 * view ID to a slot in a 17-entry array, with slot 0 reserved for the root. The layout declares no
 * variables or observed fields, so the dirty flag only records whether a rebind is pending, and
 * executeBindings clears it without touching any view. mDirtyFlags is read and written only inside
 * blocks synchronized on this instance.
 */
package com.alnonex.doodlephotoeditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.customview.CustomTextView;
import com.xiaopo.flying.sticker.StickerView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ActivityEditorBindingImpl extends ActivityEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Values 1 to 16 are array slots. For example, the view with R.id.seekBar lands in
        // bindings[12], which the constructor then casts to SeekBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.layoutHeader, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivSave, 5);
        sViewsWithIds.put(R.id.layoutMain, 6);
        sViewsWithIds.put(R.id.layoutResize, 7);
        sViewsWithIds.put(R.id.ivGpuImage, 8);
        sViewsWithIds.put(R.id.layoutClipArt, 9);
        sViewsWithIds.put(R.id.ivImage, 10);
        sViewsWithIds.put(R.id.recyclerClipArt, 11);
        sViewsWithIds.put(R.id.seekBar, 12);
        sViewsWithIds.put(R.id.recyclerViewCategory, 13);
        sViewsWithIds.put(R.id.recyclerViewAdjust, 14);
        sViewsWithIds.put(R.id.frameLayout, 15);
        sViewsWithIds.put(R.id.adLayout, 16);
    }

    /**
     * The layout's root RelativeLayout, taken from slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1 (all bits set) so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root plus the 16 mapped IDs. It must cover index 16, the
        // highest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[16]//ad layout
                , (FrameLayout) bindings[15]//Frame layout
                , (AppCompatImageView) bindings[3]//Iv close
                , (GPUImageView) bindings[8]//Iv_gpuImage
                , (ImageView) bindings[10]// iv_image
                , (AppCompatImageView) bindings[5]//iv_save
                , (LinearLayout) bindings[1]//layout
                , (StickerView) bindings[9]//layout_clip_art
                , (RelativeLayout) bindings[2]//layout header
                , (RelativeLayout) bindings[6]// layout main
                , (RelativeLayout) bindings[7]//  layout resize
                , (RecyclerView) bindings[11]//recycler clip art
                , (RecyclerView) bindings[14]// recycler view adjust
                , (RecyclerView) bindings[13]// recycler view category
                , (SeekBar) bindings[12]//seek bar
                , (CustomTextView) bindings[4]//tv title

        );
        // Slot 0 holds the root, and its tag is cleared once mapping is done.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this
        // instance instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this layout uses. Setting it makes hasPendingBindings return
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding rather than running it immediately.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells ViewDataBinding that no rebind is needed. With localFieldCount 0, there are
        // no observed fields to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so an invalidateAll that arrives
        // afterwards sets them again and is not lost. The layout has no expressions, so nothing
        // else follows.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
